// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): the string helper the mappers call
// under its R8 name to build the "The tag for ... is invalid. Received: <tag>" messages.
package androidx.databinding;

public final class OooO_2 {
    private OooO_2() {
    }

    public static String OooO00o(String prefix, Object value) {
        return prefix + value;
    }
}

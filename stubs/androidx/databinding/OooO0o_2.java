// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): the binding component type under the
// name R8 gave it in the app (binding constructors take it; DataBindingComponent extends it, so either can be passed).
package androidx.databinding;

public interface OooO0o_2 {
}

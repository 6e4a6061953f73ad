/*
 * Joins two strings into a new StringBuffer; a null string is appended as the text null.
 */
package app.offlinemap;

public final class StringConcat {
    public static StringBuffer concat(String str, String str2) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(str);
        stringBuffer.append(str2);
        return stringBuffer;
    }
}

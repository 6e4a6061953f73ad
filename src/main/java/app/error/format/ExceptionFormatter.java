/*
 * Appends an exception's toString text to a shared builder and returns the builder's full
 * contents.
 */
package app.error.format;

public final class ExceptionFormatter {

  public static String appendException(Exception e, StringBuilder stringBuilder) {
    stringBuilder.append(e.toString());
    return stringBuilder.toString();
  }
}

/*
 * Appends two strings to the caller's builder and returns its whole content, including any earlier
 * text.
 */
package ui2;

public final class StringJoins
{
  public static String appendAndBuild(StringBuilder builder, String left, String right)
  {
    builder.append(left);
    builder.append(right);
    return builder.toString();
  }
}

/*
 * Appends a text, one separator character and a suffix, in that order, to the caller's builder.
 */
package builder;

public final class StringAppender
{
  public static void appendAll(StringBuilder builder, String text, char separator, String suffix)
  {
    builder.append(text);
    builder.append(separator);
    builder.append(suffix);
  }
}

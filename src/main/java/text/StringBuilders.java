/*
 * Creates a new builder that already holds the given text.
 */
package text;

public final class StringBuilders
{
  public static StringBuilder newStringBuilder(String text)
  {
    return new StringBuilder().append(text);
  }
}

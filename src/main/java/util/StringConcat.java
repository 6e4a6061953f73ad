package util;

public final class StringConcat
{
  /**
   * Joins two strings; a null argument shows up as the text null.
   */
  public static String concat(String left, String right)
  {
    return left + right;
  }
}

/*
 * Holds a flat record of public, mutable text and numeric fields that callers read and write
 * directly. Every text field starts as an empty string and every number as zero, so no field is
 * null unless a caller sets it so.
 */
package model;

public final class RecordData
  implements Cloneable
{
  public String text2 = "";
  public String text3 = "";
  public String text4 = "";
  public String text1 = "";
  public String text5 = "";
  public String text6 = "";
  public String text7 = "";
  public String text8 = "";
  public String text9 = "";
  public int intValue1 = 0;
  public String text10 = "";
  public long longValue1 = 0L;
  public int intValue2 = 0;
  public String text11 = "";
  public String text12 = "";
  public String text13 = "";
  public long longValue2 = 0L;
  public int intValue3 = 0;
}

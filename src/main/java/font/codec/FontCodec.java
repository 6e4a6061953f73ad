/*
 * Contract for turning text into bytes and back, given a named Unicode encoding.
 */
package font.codec;

public interface FontCodec {
   byte[] encode(String text, String unicodeEncoding);

   String decode(byte[] text, String unicodeEncoding);
}

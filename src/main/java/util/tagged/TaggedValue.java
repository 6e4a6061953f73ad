/*
 * Pairs an int type code with an untyped value. Types 1 and 2 hold a byte array.
 */
package util.tagged;

public class TaggedValue {
   public int type;
   public Object value;

   public TaggedValue(int type, Object value) {
      this.type = type;
      this.value = value;
   }

   public boolean isTypeFour() {
      return this.type == 4;
   }

   public boolean isBytes() {
      return this.type == 1 || this.type == 2;
   }

   public String toString() {
      // Each byte becomes the char with the same unsigned value, so 0xE9 becomes U+00E9. Other
      // types use the value's own toString, and a null value throws.
      if (this.type == 1 || this.type == 2) {
         byte[] bytes = (byte[])this.value;
         StringBuilder sb = new StringBuilder(bytes.length);

         for(byte b : bytes) {
            sb.append((char)(b & 255));
         }

         return sb.toString();
      } else {
         return this.value.toString();
      }
   }
}

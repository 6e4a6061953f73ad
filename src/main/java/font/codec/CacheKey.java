/*
 * Cache lookup keys that wrap either a byte array or a string. Each gives value-based equals and
 * hashCode, so keys with equal content land on the same hash map entry. Both compare only against
 * the exact same class, so an instance of a subclass never equals a base instance.
 */
package font.codec;

import java.util.Arrays;

public abstract class CacheKey {
   public static class ByteArrayKey extends CacheKey {
      public byte[] bytes;
      public int length;
      public int hash;

      /**
       * Arrays longer than 10000 bytes are cut to their first 10000 bytes, but length keeps the
       * full size. So two long arrays of the same length that differ only past byte 10000 give
       * equal keys. Shorter arrays are kept without copying, and the hash is fixed here, so the
       * caller must not change them afterwards. A null array leaves length at 0, and
       * Arrays.hashCode(null) is 0, so the hash is 0.
       */
      public ByteArrayKey(byte[] bytes) {
         if (bytes != null) {
            if (bytes.length > 10000) {
               this.bytes = Arrays.copyOf(bytes, 10000);
            } else {
               this.bytes = bytes;
            }

            this.length = bytes.length;
         }

         this.hash = Arrays.hashCode(this.bytes);
         this.hash = 31 * this.hash + this.length;
      }

      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (o != null && ByteArrayKey.class == o.getClass()) {
            CacheKey.ByteArrayKey that = (CacheKey.ByteArrayKey)o;
            if (this.length != that.length) {
               return false;
            } else {
               return Arrays.equals(this.bytes, that.bytes);
            }
         } else {
            return false;
         }
      }

      public int hashCode() {
         return this.hash;
      }
   }

   public static class StringKey extends CacheKey {
      public String value;

      public StringKey(String key) {
         this.value = key;
      }

      /**
       * Two keys whose values are both null count as equal, which matches the hash of 0 that
       * hashCode gives for null.
       */
      public boolean equals(Object o) {
         if (this == o) {
            return true;
         } else if (o != null && StringKey.class == o.getClass()) {
            CacheKey.StringKey stringKey = (CacheKey.StringKey)o;
            if (this.value != null) {
               if (this.value.equals(stringKey.value)) {
                  return true;
               }
            } else if (stringKey.value == null) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      }

      public int hashCode() {
         return this.value != null ? this.value.hashCode() : 0;
      }
   }
}

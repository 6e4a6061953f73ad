/*
 * Packs four-character font table tags, such as cmap, head and glyf, into one int each and keeps
 * them in a public table. Both the table and the helper are static, so the array is filled once
 * when the class initializes, by calling packTag for each entry.
 */
package pdf.util;

public class OpenTypeTags {
   /**
    * Each entry is a big-endian packed tag, so it can be compared directly with a tag read as a
    * 32-bit int from a font file. Tags shorter than four letters, such as cvt and CFF, are padded
    * with a trailing space to keep four bytes.
    */
   public static int[] tags = new int[]{packTag('c', 'm', 'a', 'p'),
           packTag('h', 'e', 'a', 'd'),
           packTag('h', 'h', 'e', 'a'),
           packTag('h', 'm', 't', 'x'),
           packTag('m', 'a', 'x', 'p'),
           packTag('n', 'a', 'm', 'e'),
           packTag('O', 'S', '/', '2'),
           packTag('p', 'o', 's', 't'),
           packTag('c', 'v', 't', ' '),
           packTag('f', 'p', 'g', 'm'),
           packTag('g', 'l', 'y', 'f'),
           packTag('l', 'o', 'c', 'a'),
           packTag('p', 'r', 'e', 'p'),
           packTag('C', 'F', 'F', ' '),
           packTag('V', 'O', 'R', 'G'),
           packTag('E', 'B', 'D', 'T'),
           packTag('E', 'B', 'L', 'C'),
           packTag('g', 'a', 's', 'p'),
           packTag('h', 'd', 'm', 'x'),
           packTag('k', 'e', 'r', 'n'),
           packTag('L', 'T', 'S', 'H'),
           packTag('P', 'C', 'L', 'T'),
           packTag('V', 'D', 'M', 'X'),
           packTag('v', 'h', 'e', 'a'),
           packTag('v', 'm', 't', 'x'),
           packTag('B', 'A', 'S', 'E'),
           packTag('G', 'D', 'E', 'F'),
           packTag('G', 'P', 'O', 'S'),
           packTag('G', 'S', 'U', 'B'),
           packTag('E', 'B', 'S', 'C'),
           packTag('J', 'S', 'T', 'F'),
           packTag('M', 'A', 'T', 'H'),
           packTag('C', 'B', 'D', 'T'),
           packTag('C', 'B', 'L', 'C'),
           packTag('C', 'O', 'L', 'R'),
           packTag('C', 'P', 'A', 'L'),
           packTag('S', 'V', 'G', ' '),
           packTag('s', 'b', 'i', 'x'),
           packTag('a', 'c', 'n', 't'),
           packTag('a', 'v', 'a', 'r'),
           packTag('b', 'd', 'a', 't'),
           packTag('b', 'l', 'o', 'c'),
           packTag('b', 's', 'l', 'n'),
           packTag('c', 'v', 'a', 'r'),
           packTag('f', 'd', 's', 'c'),
           packTag('f', 'e', 'a', 't'),
           packTag('f', 'm', 't', 'x'),
           packTag('f', 'v', 'a', 'r'),
           packTag('g', 'v', 'a', 'r'),
           packTag('h', 's', 't', 'y'),
           packTag('j', 'u', 's', 't'),
           packTag('l', 'c', 'a', 'r'),
           packTag('m', 'o', 'r', 't'),
           packTag('m', 'o', 'r', 'x'),
           packTag('o', 'p', 'b', 'd'),
           packTag('p', 'r', 'o', 'p'),
           packTag('t', 'r', 'a', 'k'),
           packTag('Z', 'a', 'p', 'f'),
           packTag('S', 'i', 'l', 'f'),
           packTag('G', 'l', 'a', 't'),
           packTag('G', 'l', 'o', 'c'),
           packTag('F', 'e', 'a', 't'),
           packTag('S', 'i', 'l', 'l')};

   /**
    * Shifts each char into its own byte, first char highest. For example, 'h','e','a','d' gives
    * 0x68656164. Every char in the table is below 0x80, so each packed value is positive. A char
    * above 255 would spill into the neighbouring byte, because no masking is done.
    */
   public static int packTag(char first, char second, char third, char fourth) {
      return first << 24 | second << 16 | third << 8 | fourth;
   }
}

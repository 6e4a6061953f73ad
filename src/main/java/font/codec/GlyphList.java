/*
 * Appends one new element, built from a single char, to the end of a list that the caller
 * supplies.
 */
package font.codec;

import com.itextpdf.io.font.OooO00o_2;

import java.util.LinkedList;

public final class GlyphList {
   public static void addGlyph(char ch, LinkedList glyphs) {
      glyphs.addLast(new OooO00o_2.o0OoOo0_2(ch));
   }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * a line of glyphs.
 */
package com.itextpdf.io.font.otf;

import java.util.ArrayList;
import java.util.List;

public class GlyphLine {

    private final List<Glyph> glyphs;

    public GlyphLine(List<Glyph> glyphs) {
        this.glyphs = new ArrayList<>(glyphs);
    }

    public int size() {
        return glyphs.size();
    }

    public Glyph get(int index) {
        return glyphs.get(index);
    }
}

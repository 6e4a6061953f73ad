/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A font as a document uses it. Helvetica, Times and Courier are PDF's standard fonts; any other
 * name (the Asian STSong-Light) is drawn with a CJK font of the system (/system/fonts) embedded as
 * Type 0, or, where there is none, with Helvetica, whose missing characters become '?'.
 */
package com.itextpdf.kernel.font;

import org.apache.fontbox.ttf.TrueTypeCollection;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.File;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

public class PdfFont {
    private static final String[] CJK_FONTS = {
            "/system/fonts/NotoSansCJK-Regular.ttc", "/system/fonts/NotoSansSC-Regular.otf", "/system/fonts/DroidSansFallback.ttf"};

    private final String name;
    private final Map<PDDocument, PDFont> loaded = new IdentityHashMap<>();

    PdfFont(String name) {
        this.name = name;
    }

    /** This font in {@code document} (loaded once per document). */
    public PDFont toPdfBox(PDDocument document) throws IOException {
        PDFont font = loaded.get(document);
        if (font == null) {
            font = load(document);
            loaded.put(document, font);
        }
        return font;
    }

    private PDFont load(PDDocument document) throws IOException {
        if (name.startsWith("Helvetica")) return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        if (name.startsWith("Times")) return new PDType1Font(Standard14Fonts.FontName.TIMES_ROMAN);
        if (name.startsWith("Courier")) return new PDType1Font(Standard14Fonts.FontName.COURIER);
        for (String path : CJK_FONTS) {
            File file = new File(path);
            if (!file.isFile()) continue;
            if (path.endsWith(".ttc")) {
                TrueTypeCollection collection = new TrueTypeCollection(file);
                TrueTypeFont[] first = new TrueTypeFont[1];
                collection.processAllFonts(font -> {
                    if (first[0] == null) first[0] = font;
                });
                if (first[0] != null) return PDType0Font.load(document, first[0], true);
            } else {
                return PDType0Font.load(document, file);
            }
        }
        return new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    }

    /** {@code text} with the characters this font cannot draw replaced by '?'. */
    public static String drawable(PDFont font, String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                out.append(ch);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
            i += Character.charCount(cp);
        }
        return out.toString();
    }
}

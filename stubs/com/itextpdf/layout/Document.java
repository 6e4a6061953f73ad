/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the text layout is done by Apache PDFBox.
 * A document laid out on A4 pages: paragraphs flow from the top left margin down, wrapped at
 * the right margin, onto new pages as they fill; text shown at a point goes on the last page.
 * The text is written in the font PDFBox bundles (Liberation Sans); a character it has no glyph
 * for is written as '?'.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class Document implements AutoCloseable {

    private static final float MARGIN = 36f;

    private final PdfDocument pdfDocument;
    private final PDDocument document;
    private PDType0Font font;
    private PDPage page;
    private float y;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
        this.document = pdfDocument.getPdfBoxDocument();
    }

    public Document add(Paragraph paragraph) {
        try {
            float size = fontSize(paragraph);
            float leading = size * 1.2f;
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            if (page == null) {
                newPage();
            }
            for (String line : wrap(printable(paragraph.getText()), size, width)) {
                if (y - leading < MARGIN) {
                    newPage();
                }
                try (PDPageContentStream out = new PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true)) {
                    out.beginText();
                    out.setFont(font(), size);
                    out.newLineAtOffset(MARGIN, y - size);
                    out.showText(line);
                    out.endText();
                }
                y -= leading;
            }
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Document showTextAligned(Paragraph paragraph, float x, float y, TextAlignment alignment) {
        try {
            if (document.getNumberOfPages() == 0) {
                newPage();
            }
            int last = document.getNumberOfPages();
            PdfPage target = pdfDocument.getPage(last);
            String text = printable(paragraph.getText());
            float size = fontSize(paragraph);
            float textWidth = font().getStringWidth(text) / 1000f * size;
            float dx = alignment == TextAlignment.RIGHT ? -textWidth : alignment == TextAlignment.CENTER ? -textWidth / 2 : 0f;
            Object angle = paragraph.getProperty(55);
            double radians = angle instanceof Number ? ((Number) angle).doubleValue() : 0.0;
            try (PDPageContentStream out = new PDPageContentStream(document, target.page, PDPageContentStream.AppendMode.APPEND, true)) {
                PDExtendedGraphicsState state = new PDExtendedGraphicsState();
                state.setNonStrokingAlphaConstant(target.fillOpacity);
                out.setGraphicsStateParameters(state);
                out.beginText();
                out.setFont(font(), size);
                Matrix matrix = Matrix.getRotateInstance(radians, x, y);
                matrix.translate(dx, 0f);
                out.setTextMatrix(matrix);
                out.showText(text);
                out.endText();
            }
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        if (document.getNumberOfPages() == 0) {
            newPage();
        }
        pdfDocument.close();
    }

    private void newPage() {
        page = new PDPage(PDRectangle.A4);
        document.addPage(page);
        y = PDRectangle.A4.getHeight() - MARGIN;
    }

    private PDType0Font font() throws IOException {
        if (font == null) {
            try (InputStream in = PDDocument.class.getResourceAsStream("/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")) {
                font = PDType0Font.load(document, in);
            }
        }
        return font;
    }

    private static float fontSize(Paragraph paragraph) {
        Object size = paragraph.getProperty(24);
        if (size instanceof UnitValue) {
            return ((UnitValue) size).getValue();
        }
        return size instanceof Number ? ((Number) size).floatValue() : 12f;
    }

    /** The text with each character the font cannot write replaced by '?', tabs as spaces. */
    private String printable(String text) throws IOException {
        StringBuilder builder = new StringBuilder();
        text.codePoints().forEach(c -> {
            String ch = new String(Character.toChars(c == '\t' ? ' ' : c));
            try {
                builder.append(c == '\n' || fontHas(ch) ? ch : "?");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        return builder.toString();
    }

    private boolean fontHas(String ch) throws IOException {
        try {
            font().encode(ch);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** The lines of [text] (its own line breaks kept) broken at spaces, or anywhere, to fit [width]. */
    private java.util.List<String> wrap(String text, float size, float width) throws IOException {
        java.util.List<String> lines = new java.util.ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < paragraph.length(); i++) {
                line.append(paragraph.charAt(i));
                if (font().getStringWidth(line.toString()) / 1000f * size > width && line.length() > 1) {
                    int space = line.lastIndexOf(" ");
                    int cut = space > 0 ? space : line.length() - 1;
                    lines.add(line.substring(0, cut));
                    line.delete(0, space > 0 ? cut + 1 : cut);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }
}

/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * A layout document over a PdfDocument: paragraphs flow down A4 pages (36 pt margins), wrapped at
 * the page width and continued on new pages; showTextAligned draws one paragraph at a point of
 * the last page. close() writes the PDF.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.io.font.FontProgramFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.UnitValue;

import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.util.Matrix;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class Document implements AutoCloseable {
    private static final float MARGIN = 36;
    private static final float DEFAULT_SIZE = 12;

    private final PdfDocument pdf;
    private final PdfFont defaultFont = PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica"), "", false);
    private PdfPage page;
    private float y;

    public Document(PdfDocument pdf) {
        this.pdf = pdf;
    }

    public Document add(Paragraph paragraph) {
        try {
            PDFont font = font(paragraph);
            float size = size(paragraph);
            float leading = size * 1.3f;
            float width = PageSize.A4.getWidth() - 2 * MARGIN;
            for (String line : wrap(PdfFont.drawable(font, paragraph.getText()), font, size, width)) {
                if (page == null || y - leading < MARGIN) {
                    page = pdf.addNewPage(PageSize.A4.getWidth(), PageSize.A4.getHeight());
                    y = PageSize.A4.getHeight() - MARGIN;
                }
                y -= leading;
                PDPageContentStream content = page.content();
                content.beginText();
                content.setFont(font, size);
                content.newLineAtOffset(MARGIN, y);
                content.showText(line);
                content.endText();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /** Draws {@code paragraph} on the last page with its anchor at ({@code x}, {@code y}), turned by its rotation. */
    public Document showTextAligned(Paragraph paragraph, float x, float y, TextAlignment alignment) {
        try {
            if (pdf.getNumberOfPages() == 0) pdf.addNewPage(PageSize.A4.getWidth(), PageSize.A4.getHeight());
            PdfPage last = pdf.getPage(pdf.getNumberOfPages());
            PDFont font = font(paragraph);
            float size = size(paragraph);
            String text = PdfFont.drawable(font, paragraph.getText());
            float textWidth = font.getStringWidth(text) / 1000 * size;
            float shift = alignment == TextAlignment.RIGHT ? -textWidth : alignment == TextAlignment.CENTER ? -textWidth / 2 : 0;
            Object angle = paragraph.getProperty(Paragraph.ROTATION_ANGLE);
            Matrix matrix = Matrix.getRotateInstance(angle instanceof Number ? ((Number) angle).doubleValue() : 0, x, y);
            matrix.translate(shift, 0);
            PDPageContentStream content = last.content();
            content.beginText();
            content.setFont(font, size);
            content.setTextMatrix(matrix);
            content.showText(text);
            content.endText();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    @Override
    public void close() {
        pdf.close();
    }

    private PDFont font(Paragraph paragraph) throws IOException {
        Object font = paragraph.getProperty(Paragraph.FONT);
        return (font instanceof PdfFont ? (PdfFont) font : defaultFont).toPdfBox(pdf.getPdfBoxDocument());
    }

    private static float size(Paragraph paragraph) {
        Object size = paragraph.getProperty(Paragraph.FONT_SIZE);
        if (size instanceof UnitValue) return ((UnitValue) size).getValue();
        if (size instanceof Number) return ((Number) size).floatValue();
        return DEFAULT_SIZE;
    }

    /** The text's lines (split at line breaks), each broken into pieces no wider than {@code width}. */
    private static List<String> wrap(String text, PDFont font, float size, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\\r?\\n", -1)) {
            StringBuilder current = new StringBuilder();
            for (int i = 0; i < line.length(); ) {
                int cp = line.codePointAt(i);
                String ch = new String(Character.toChars(cp));
                // A line is broken at the first character that would overflow the width, even
                // inside a word, whereas iText breaks a paragraph between words where it can.
                if (current.length() > 0 && font.getStringWidth(current + ch) / 1000 * size > width) {
                    lines.add(current.toString());
                    current.setLength(0);
                }
                current.append(ch);
                i += Character.charCount(cp);
            }
            lines.add(current.toString());
        }
        return lines;
    }
}

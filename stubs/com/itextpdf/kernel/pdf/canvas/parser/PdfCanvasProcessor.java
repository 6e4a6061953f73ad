/*
 * Stand-in for iText 7 (com.itextpdf, not used here: AGPL). Only the members the app calls;
 * the work is done by Apache PDFBox.
 * Walks a page's content and tells the listener of each image drawn on it (RENDER_IMAGE, with the
 * image's encoded bytes: JPEG streams as they are, other images as PNG).
 */
package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener;
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject;

import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.DrawObject;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.state.Concatenate;
import org.apache.pdfbox.contentstream.operator.state.Restore;
import org.apache.pdfbox.contentstream.operator.state.Save;
import org.apache.pdfbox.contentstream.operator.state.SetMatrix;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import javax.imageio.ImageIO;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

public class PdfCanvasProcessor extends PDFStreamEngine {
    private final IEventListener listener;

    public PdfCanvasProcessor(IEventListener listener) {
        this.listener = listener;
        addOperator(new Concatenate(this));
        addOperator(new DrawObject(this));
        addOperator(new SetMatrix(this));
        addOperator(new Save(this));
        addOperator(new Restore(this));
    }

    public void processPageContent(PdfPage page) {
        try {
            processPage(page.getPdfBoxPage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
        // This stub reports only images drawn by a named XObject through Do, as RENDER_IMAGE
        // events carrying encoded bytes and no position; iText's processor also reports text,
        // paths, clipping changes and inline images to the listener.
        if ("Do".equals(operator.getName()) && !operands.isEmpty() && operands.get(0) instanceof COSName) {
            PDXObject xobject = getResources().getXObject((COSName) operands.get(0));
            if (xobject instanceof PDImageXObject) {
                PDImageXObject image = (PDImageXObject) xobject;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                String extension;
                if ("jpg".equals(image.getSuffix())) {
                    try (InputStream in = image.createInputStream(List.of("DCTDecode"))) {
                        in.transferTo(out);
                    }
                    extension = "jpg";
                } else {
                    ImageIO.write(image.getImage(), "png", out);
                    extension = "png";
                }
                listener.eventOccurred(new ImageRenderInfo(new PdfImageXObject(out.toByteArray(), extension)), EventType.RENDER_IMAGE);
                return;
            }
        }
        super.processOperator(operator, operands);
    }
}

/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served).
 * Pages are written and rendered with Apache PDFBox instead of Pdfium.
 * Entry point: writes a new PDF whose pages come from a callback, and renders the pages of a PDF
 * to bitmaps (PDFBox's renderer at the set dpi, on a white page).
 */
package com.solnero.pdfkits.pdfiumwraper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.solnero.pdfkits.pdfiumcore.PdfPasswordException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PdfiumWraper {

    private final Context context;
    private int dpi = 72;

    public PdfiumWraper(Context context) {
        this.context = context;
    }

    /**
     * Writes the PDF at {@code path}: outputStart, then output(page) while outputContine() is
     * true, then outputEnd, then the file is saved.
     */
    public void outputPages(String path, PdfiumPagesOutputCallback callback) throws IOException {
        try (PDDocument pd = new PDDocument()) {
            PdfiumDocument document = new PdfiumDocument(pd);
            callback.outputStart(document);
            while (callback.outputContine()) {
                callback.output(new PageOperation(document));
            }
            callback.outputEnd();
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            pd.save(file);
        }
    }

    /** Resolution of rendered pages (dots per inch; a PDF point is 1/72 inch). */
    public void setDpi(int dpi) {
        this.dpi = dpi;
    }

    public int getDocumentPageCount(PdfiumDocument document) {
        return document == null ? 0 : document.getPageCount();
    }

    /** Renders page {@code pageIndex} of the PDF in {@code fd} (the descriptor is closed afterwards). */
    public void renderPage(ParcelFileDescriptor fd, String password, int pageIndex, PdfiumPagesRenderCallback callback)
            throws IOException {
        try (PDDocument pd = open(fd, password)) {
            PdfiumDocument document = new PdfiumDocument(pd);
            if (callback.rendStart(document)) {
                return;
            }
            if (pageIndex >= 0 && pageIndex < pd.getNumberOfPages()) {
                callback.rend(pageIndex, render(new PDFRenderer(pd), pageIndex, callback));
            }
            callback.rendEnd();
        }
    }

    /** Renders every page of the PDF in {@code fd} in order, while rendContine() is true. */
    public void renderAllPage2(ParcelFileDescriptor fd, String password, PdfiumPagesRenderCallback callback)
            throws IOException {
        try (PDDocument pd = open(fd, password)) {
            PdfiumDocument document = new PdfiumDocument(pd);
            if (callback.rendStart(document)) {
                return;
            }
            PDFRenderer renderer = new PDFRenderer(pd);
            for (int i = 0; i < pd.getNumberOfPages() && callback.rendContine(); i++) {
                callback.rend(i, render(renderer, i, callback));
            }
            callback.rendEnd();
        }
    }

    private static PDDocument open(ParcelFileDescriptor fd, String password) throws IOException {
        byte[] bytes;
        try (InputStream in = new FileInputStream(fd.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } finally {
            fd.close();
        }
        try {
            return Loader.loadPDF(bytes, password == null ? "" : password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    private Bitmap render(PDFRenderer renderer, int pageIndex, PdfiumPagesRenderCallback callback) throws IOException {
        BufferedImage image = renderer.renderImageWithDPI(pageIndex, dpi, ImageType.RGB); // on white, as a page's area shows
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        Bitmap target = callback.getBitmap(pageIndex, width, height, dpi / 72.0);
        if (target != null && target.isMutable() && target.getWidth() == width && target.getHeight() == height) {
            target.setPixels(pixels, 0, width, 0, 0, width, height);
            return target;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

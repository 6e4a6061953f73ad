/*
 * Stand-in for com.solnero.pdfkits (the vendor PDF kit over the native Pdfium library, not served): the
 * PDF viewer. Pages are rendered with Apache PDFBox into images stacked in a vertical scroll view;
 * the page at the top of the view is reported to the OnPageChangeListener. Swipe, double tap,
 * antialiasing and the scroll handle are accepted and have no effect here.
 */
package com.solnero.pdfkits.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solnero.pdfkits.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {

    private static final float RENDER_DPI = 96f;

    private final LinearLayout pages;
    private OnPageChangeListener pageChangeListener;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The page at the top of the view, counted from 1 (0 before a document is shown). */
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int page = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getTop() <= t) {
                page = i;
            }
        }
        showPage(page + 1);
    }

    private void showPage(int page) {
        if (page != currentPage && pageCount > 0) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, pageCount);
            }
        }
    }

    private void show(List<Bitmap> bitmaps, int spacing) {
        pages.removeAllViews();
        pageCount = bitmaps.size();
        currentPage = 0;
        for (Bitmap bitmap : bitmaps) {
            ImageView view = new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = spacing;
            pages.addView(view, params);
        }
        showPage(1);
    }

    private static Bitmap toBitmap(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /** The viewer's settings for one document; load() renders it. */
    public class Configurator {
        private final File file;
        private String password;
        private int spacingDp;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int dp) {
            spacingDp = dp;
            return this;
        }

        /** Renders the pages off the main thread, then shows them; a document that fails to open shows nothing. */
        public void load() {
            int spacing = Math.round(spacingDp * getResources().getDisplayMetrics().density);
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                List<Bitmap> bitmaps = new ArrayList<>();
                try (PDDocument document = password == null ? Loader.loadPDF(file) : Loader.loadPDF(file, password)) {
                    PDFRenderer renderer = new PDFRenderer(document);
                    for (int i = 0; i < document.getNumberOfPages(); i++) {
                        bitmaps.add(toBitmap(renderer.renderImageWithDPI(i, RENDER_DPI, ImageType.RGB)));
                    }
                } catch (Exception e) {
                    bitmaps.clear();
                }
                main.post(() -> show(bitmaps, spacing));
            }, "PDFView").start();
        }
    }
}

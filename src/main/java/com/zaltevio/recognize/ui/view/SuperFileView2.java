/*
 * display clears the previous content with stop, builds a view for the file by its extension in
 * contentOf, and adds it to fill the layout. A null result or an exception from reading goes to
 * the callback instead, leaving the layout empty. Files are parsed synchronously inside display.
 * The file and callback are kept so refreshView can repeat the whole path.
 */
package com.zaltevio.recognize.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solnero.pdfkits.pdfviewer.PDFView;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

/**
 * The document preview of the Office, OFD and conversion result pages (it held the X5 file reader):
 * shows a file's content in the view. PDF pages are drawn by the PDF viewer; Word, Excel and PowerPoint
 * files (docx, xlsx/xls, pptx) as their text, read with Apache POI; text and HTML in a web view; images
 * as a picture. A file it cannot show (OFD, CAD and the old binary Office formats) is handed to the
 * callback, whose page then offers to open it with another app.
 */
public class SuperFileView2 extends FrameLayout {

    /** Told when the file cannot be shown here. */
    public interface Callback {
        /**
         * Called by display when the extension is not handled, an image cannot be decoded, or
         * reading throws.
         */
        void refreshFragment();
    }

    /** The view showing the current file; null before a file is shown or after stop(). */
    private View tbsReader;

    /**
     * Kept even when showing fails, so refreshView retries the same file.
     */
    private File file;

    private Callback callback;

    public SuperFileView2(Context context) {
        this(context, null);
    }

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A PDFView, ScrollView, WebView or ImageView, depending on the file's type.
     */
    public View getTbsReader() {
        return tbsReader;
    }

    public void display(File file, Callback callback) {
        this.file = file;
        this.callback = callback;
        // Runs before building, so a failed file leaves no stale content behind.
        stop();
        View content = null;
        try {
            content = contentOf(file);
        } catch (Exception e) {
            content = null;
        }
        if (content == null) {
            // Without a callback, a failure just leaves the view empty.
            if (callback != null) {
                callback.refreshFragment();
            }
            return;
        }
        tbsReader = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void displayFile(File file, Callback callback) {
        display(file, callback);
    }

    /** Shows the last file again. */
    public void refreshView() {
        // Does nothing before the first display.
        if (file != null) {
            display(file, callback);
        }
    }

    /** Removes the shown content. */
    public void stop() {
        removeAllViews();
        tbsReader = null;
    }

    private View contentOf(File file) throws Exception {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased with Locale.ROOT so the result is the
        // same in any device locale. For example, "Scan.PDF" gives "pdf" and "a.tar.gz" gives
        // "gz". A name without a dot matches no case.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        switch (ext) {
            case "pdf": {
                PDFView pdfView = new PDFView(getContext());
                pdfView.fromFile(file).spacing(10).load();
                return pdfView;
            }
            case "docx":
                // Try-with-resources closes the extractor and stream even when extraction throws,
                // and the exception still reaches display.
                try (InputStream in = new FileInputStream(file);
                     XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    return textView(extractor.getText());
                }
            case "xlsx":
            case "xls":
                // WorkbookFactory picks the format from the file's content, so both xls and xlsx
                // open here.
                try (Workbook workbook = WorkbookFactory.create(file)) {
                    return textView(sheetsText(workbook));
                }
            case "pptx":
                try (InputStream in = new FileInputStream(file); XMLSlideShow show = new XMLSlideShow(in)) {
                    return textView(slidesText(show));
                }
            case "txt":
                // Bytes are decoded as UTF-8, and malformed sequences become replacement
                // characters rather than failing.
                return textView(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            case "html":
            case "htm": {
                WebView webView = new WebView(getContext());
                webView.loadUrl(android.net.Uri.fromFile(file).toString());
                return webView;
            }
            case "jpg":
            case "jpeg":
            case "png":
            case "webp":
            case "bmp": {
                // decodeFile returns null for data it cannot decode, which sends the file to the
                // callback.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap == null) {
                    return null;
                }
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(bitmap);
                return imageView;
            }
            default:
                return null;
        }
    }

    private View textView(String text) {
        ScrollView scrollView = new ScrollView(getContext());
        TextView textView = new TextView(getContext());
        // 16 dp, e.g. 48 px at density 3.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // Selectable so the extracted text can be copied.
        textView.setTextIsSelectable(true);
        textView.setText(text);
        scrollView.addView(textView);
        return scrollView;
    }

    /**
     * Each sheet becomes its name on a line, then one line per row with cells joined by tabs, then
     * a blank line. DataFormatter renders each value as the cell's format shows it. Row and cell
     * iterators skip undefined rows and cells, so gaps leave no empty columns, e.g. cells in A and
     * C give "a\tc".
     */
    private static String sheetsText(Workbook workbook) {
        DataFormatter formatter = new DataFormatter();
        StringBuilder sb = new StringBuilder();
        for (Sheet sheet : workbook) {
            sb.append(sheet.getSheetName()).append('\n');
            for (Row row : sheet) {
                StringBuilder line = new StringBuilder();
                for (Cell cell : row) {
                    // Tabs go only between cells, never before the first.
                    if (line.length() > 0) {
                        line.append('\t');
                    }
                    line.append(formatter.formatCellValue(cell));
                }
                sb.append(line).append('\n');
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Each slide becomes its 1-based number on a line, then the text of each top-level text shape
     * on its own line, then a blank line. Pictures and grouped or other non-text shapes add
     * nothing.
     */
    private static String slidesText(XMLSlideShow show) {
        StringBuilder sb = new StringBuilder();
        int index = 0;
        for (XSLFSlide slide : show.getSlides()) {
            sb.append(++index).append('\n');
            for (XSLFShape shape : slide.getShapes()) {
                if (shape instanceof XSLFTextShape) {
                    sb.append(((XSLFTextShape) shape).getText()).append('\n');
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}

package app.trans.core.ui.listener;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.framework.dialog.ShareDialog;
import com.hd.trans.framework.languages.ShareResultAdapter;
import com.hd.trans.ui.activity.VoiceHomeActivity;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.common.AppUtils;

/**
 * The voice screen's share entry for one record: the share dialog's default entries (0 Word, 1 TXT,
 * 2 PDF) write the record's original and translated text, joined by a line break, to a file of
 * that type in the cache folder and share it.
 */
public class RecordShareListener implements ShareDialog.ShareItemListener {
    public final VoiceHomeActivity activity;
    public final int position;

    public RecordShareListener(VoiceHomeActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onShareItemSelected(Dialog dialog, ShareResultAdapter adapter, int item) {
        shareRecord(activity, (TranslateRecord) activity.adapter.getItem(position), dialog, item);
    }

    /** Writes the record as the chosen entry's file type and shares it (also the two-sided screen's). */
    public static void shareRecord(Activity activity, TranslateRecord record, Dialog dialog, int item) {
        String text = record.getContentOrig() + "\r\n" + record.getContentTranslate();
        String[] suffixes = {".docx", ".txt", ".pdf"};
        File file = new File(activity.getCacheDir(), "translate_" + record.getTriggerTime() + suffixes[Math.min(item, 2)]);
        try (OutputStream out = new FileOutputStream(file)) {
            if (item == 0) {
                XWPFDocument document = new XWPFDocument();
                for (String line : text.split("\r\n")) {
                    document.createParagraph().createRun().setText(line);
                }
                document.write(out);
            } else if (item == 1) {
                out.write(text.getBytes("UTF-8"));
            } else {
                writePdf(text, out);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        dialog.dismiss();
        AppUtils.shareFile(activity, file, activity.getString(com.hd.trans.R.string.app_name));
    }

    /** A4 pages (595 x 842 pt) of 40 lines of 12 pt text. */
    private static void writePdf(String text, OutputStream out) throws IOException {
        PdfDocument pdf = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(12f);
        String[] lines = text.split("\r\n|\n");
        for (int start = 0, page = 1; start < lines.length || page == 1; start += 40, page++) {
            PdfDocument.Page p = pdf.startPage(new PdfDocument.PageInfo.Builder(595, 842, page).create());
            for (int i = start; i < Math.min(lines.length, start + 40); i++) {
                p.getCanvas().drawText(lines[i], 40f, 60f + (i - start) * 18f, paint);
            }
            pdf.finishPage(p);
        }
        pdf.writeTo(out);
        pdf.close();
    }
}

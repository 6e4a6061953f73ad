package app.ocr.ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.itextpdf.kernel.crypto.BadPasswordException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.R;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.ui.dialog.InputPwdDialog;
import com.zaltevio.recognize.ui.fragment.ImagePasswordCallback;
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment;
import com.zaltevio.recognize.utils.FileUtils;
import com.zaltevio.recognize.utils.LocalFileLoader;

import java.io.File;

import app.scan.MultiCallbackListener;
import app.ext.ViewExtKt;
import app.common3.FileSizeChecker;
import app.device.Utils;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.ActionRowBinding;
import app.ui.hilt.FaqAdapter;
import app.ui.hilt.OcrRecordActionListener;
import app.ui.hilt.OcrTypeDispatchFragment;
import app.ui.holder.FileListVh;
import app.ui.holder.RecordGridVh;
import app.ui.holder.RecordListVh2;

/**
 * One listener class serves five click sources. The type field picks the branch in onClick and how
 * target and data are cast.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * 0 is FileListAdapter with LocalFileItem, 1 is FaqAdapter with ActionRowBinding, 2 is
     * FileListVh, 3 is RecordGridVh and 4 is RecordListVh2. Any other value falls to the
     * RecordListVh2 branch.
     */
    public final int type;
    public final Object target;
    public final Object data;
    public final int position;

    public ClickListener(FileListAdapter fileListAdapter, LocalFileLoader.LocalFileItem localFileItem, int i) {
        this.type = 0;
        this.target = fileListAdapter;
        this.data = localFileItem;
        this.position = i;
    }

    public ClickListener(FileListVh fileListVh, RCOcrRecordBean rCOcrRecordBean, int i) {
        this.type = 2;
        this.target = fileListVh;
        this.data = rCOcrRecordBean;
        this.position = i;
    }

    public ClickListener(RecordGridVh recordGridVh, RCOcrRecordBean rCOcrRecordBean, int i) {
        this.type = 3;
        this.target = recordGridVh;
        this.data = rCOcrRecordBean;
        this.position = i;
    }

    public ClickListener(RecordListVh2 recordListVh2, RCOcrRecordBean rCOcrRecordBean, int i) {
        this.type = 4;
        this.target = recordListVh2;
        this.data = rCOcrRecordBean;
        this.position = i;
    }

    /**
     * Unlike the other constructors, this one takes the position before the data.
     */
    public ClickListener(FaqAdapter faqAdapter, int i, ActionRowBinding actionRowBinding) {
        this.type = 1;
        this.target = faqAdapter;
        this.position = i;
        this.data = actionRowBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean z;
        switch (this.type) {
            case 0:
                FileListAdapter fileListAdapter = (FileListAdapter) this.target;
                LocalFileLoader.LocalFileItem localFileItem = (LocalFileLoader.LocalFileItem) this.data;
                // With no marker set, the click only gets tracked.
                FileListAdapter.ItemMarker itemMarker = fileListAdapter.marker;
                if (itemMarker != null) {
                    // Marker type 5 means its target is an OcrTypeDispatchFragment. Every other
                    // marker type is cast to RCSearchPDFFragment, so a marker with a different
                    // target fails at the cast.
                    switch (((MultiCallbackListener) itemMarker).mode) {
                        case 5:
                            OcrTypeDispatchFragment ocrTypeDispatchFragment = (OcrTypeDispatchFragment) ((MultiCallbackListener) itemMarker).target;
                            OcrTypeDispatchFragment.Companion ocrTypeDispatchFragment2 = OcrTypeDispatchFragment.Companion;
                            Intrinsics.checkNotNullParameter(ocrTypeDispatchFragment, "this$0");
                            // When allowClick returns false, the tap does nothing except get
                            // tracked.
                            if (Utils.allowClick()) {
                                // An empty or null path is rejected before new File, which throws
                                // on a null path.
                                if (TextUtils.isEmpty(localFileItem.path)) {
                                    ocrTypeDispatchFragment.getToast().show(R.string.rc_ocr_file_not_exist);
                                    break;
                                } else if (!new File(localFileItem.path).exists()) {
                                    ocrTypeDispatchFragment.getToast().show(R.string.rc_ocr_file_not_exist);
                                    break;
                                } else {
                                    String str2 = localFileItem.path;
                                    OcrTypeDispatchFragment.OcrTypeProvider ocrTypeProvider = ocrTypeDispatchFragment.getCallback();
                                    Intrinsics.checkNotNull(ocrTypeProvider);
                                    // The size limit depends on the OCR type that the fragment's
                                    // callback reports.
                                    FileSizeChecker.OverSizeOptions checkOverSize2 = FileSizeChecker.checkOverSize(str2, ocrTypeProvider.getOcrType());
                                    // A non-null errMsg means the file is too large for this OCR
                                    // type. The message is shown and the file is not opened.
                                    if (checkOverSize2.errMsg != null) {
                                        ocrTypeDispatchFragment.getToast().show(checkOverSize2.errMsg);
                                        break;
                                    } else {
                                        // Only PDFs are probed for a password. Other files open
                                        // directly with an empty password.
                                        if (FileUtils.instance.isPdfFile(localFileItem.path)) {
                                            String str3 = localFileItem.path;
                                            Intrinsics.checkNotNullParameter(str3, "path");
                                            // Stays true when the PDF cannot be opened without a password
                                            z = true;
                                            // The probe opens the PDF without a password.
                                            // BadPasswordException, or any other failure to open
                                            // such as a damaged file, leaves z true and leads to
                                            // the password dialog.
                                            try {
                                                PdfDocument pdfDocument2 = new PdfDocument(new PdfReader(str3));
                                                try {
                                                    // A failure while closing is only logged. The file
                                                    // still counts as openable because z is cleared
                                                    // afterwards.
                                                    pdfDocument2.close();
                                                } catch (Exception e4) {
                                                    e4.printStackTrace();
                                                }
                                                z = false;
                                            } catch (BadPasswordException e5) {
                                                e5.printStackTrace();
                                            } catch (Exception e6) {
                                                e6.printStackTrace();
                                            }
                                            if (z) {
                                                InputPwdDialog inputPwdDialog2 = new InputPwdDialog();
                                                // Opening is handed to ImagePasswordCallback when the
                                                // dialog is confirmed, so the direct open below is
                                                // skipped.
                                                inputPwdDialog2.setOnConfirm(new ImagePasswordCallback(ocrTypeDispatchFragment, localFileItem));
                                                inputPwdDialog2.showDialog(ocrTypeDispatchFragment.getBaseActivity());
                                                break;
                                            }
                                        }
                                        // The empty string means no password.
                                        ocrTypeDispatchFragment.openFile(localFileItem.path, "");
                                        break;
                                    }
                                }
                            }
                            break;
                        default:
                            // The search page's case: RCSearchPDFFragment.onFileClick.
                            ((RCSearchPDFFragment) ((MultiCallbackListener) itemMarker).target).onFileClick(localFileItem);
                            break;
                    }
                }
                // Every break above leaves only the inner switch, so the click is tracked whatever
                // the outcome.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 1:
                ((FaqAdapter) this.target).onItemClick(this.position, (ActionRowBinding) this.data);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 2:
                FileListVh fileListVh = (FileListVh) this.target;
                RCOcrRecordBean rCOcrRecordBean = (RCOcrRecordBean) this.data;
                int i5 = FileListVh.defaultValue;
                Intrinsics.checkNotNullParameter(fileListVh, "this$0");
                Intrinsics.checkNotNullParameter(rCOcrRecordBean, "$data");
                // The listener may be null, and then the tap is only tracked. The position passed
                // on is the one captured when the listener was built.
                OcrRecordActionListener ocrRecordActionListener = fileListVh.listener;
                if (ocrRecordActionListener != null) {
                    ocrRecordActionListener.onRecordEdit(rCOcrRecordBean, this.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            case 3:
                RecordGridVh recordGridVh = (RecordGridVh) this.target;
                RCOcrRecordBean rCOcrRecordBean2 = (RCOcrRecordBean) this.data;
                int i6 = RecordGridVh.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recordGridVh, "this$0");
                Intrinsics.checkNotNullParameter(rCOcrRecordBean2, "$data");
                OcrRecordActionListener ocrRecordActionListener2 = recordGridVh.listener;
                if (ocrRecordActionListener2 != null) {
                    ocrRecordActionListener2.onRecordEdit(rCOcrRecordBean2, this.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // This branch handles type 4 and any unrecognised type.
            default:
                RecordListVh2 recordListVh2 = (RecordListVh2) this.target;
                RCOcrRecordBean rCOcrRecordBean3 = (RCOcrRecordBean) this.data;
                int i7 = RecordListVh2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recordListVh2, "this$0");
                Intrinsics.checkNotNullParameter(rCOcrRecordBean3, "$data");
                OcrRecordActionListener ocrRecordActionListener3 = recordListVh2.listener;
                if (ocrRecordActionListener3 != null) {
                    ocrRecordActionListener3.onRecordEdit(rCOcrRecordBean3, this.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

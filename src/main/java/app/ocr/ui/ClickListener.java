/*
 * A single click handler that serves five kinds of list row through a type tag. Each constructor
 * fixes the tag and stores the owning adapter or view holder, the row's item and its position.
 * onClick casts target and data back to the types that tag implies and forwards them to the
 * matching callback. Every branch then reports the click to SensorsData tracking.
 */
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
import app.ui.holder.FolderLineVh;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 is FileListAdapter with LocalFileItem, 1 is FaqAdapter with ActionRowBinding, 2 is
     * FileListVh, 3 is RecordGridVh and 4 is FolderLineVh. Any other value falls to the
     * FolderLineVh branch.
     */
    public final int type;
    /**
     * The adapter or view holder that owns the row. Each constructor pairs it with its own type
     * value, which keeps the casts in onClick valid.
     */
    public final Object target;
    /**
     * The row's item: a LocalFileItem, an ActionRowBinding or an RCOcrRecordBean, as chosen by
     * type.
     */
    public final Object data;
    /**
     * Position captured when the listener was built and forwarded unchanged, not reread at click
     * time. Types 1 to 4 pass it on; type 0 does not use it.
     */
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

    public ClickListener(FolderLineVh folderLineVh, RCOcrRecordBean rCOcrRecordBean, int i) {
        this.type = 4;
        this.target = folderLineVh;
        this.data = rCOcrRecordBean;
        this.position = i;
    }

    /**
     * The arguments come in a different order here, position before binding, but they fill the
     * same fields.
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
                // With no marker set, nothing is dispatched, but the click is still tracked below.
                FileListAdapter.ItemMarker itemMarker = fileListAdapter.marker;
                if (itemMarker != null) {
                    // Only mode 5 routes to OcrTypeDispatchFragment; every other mode casts the
                    // marker's target to RCSearchPDFFragment, so the marker's target must match
                    // its mode.
                    switch (((MultiCallbackListener) itemMarker).mode) {
                        case 5:
                            // The file-scan page's case: OcrTypeDispatchFragment.onFileClick.
                            ((OcrTypeDispatchFragment) ((MultiCallbackListener) itemMarker).target).onFileClick(localFileItem);
                            break;
                        default:
                            // The search page's case: RCSearchPDFFragment.onFileClick.
                            ((RCSearchPDFFragment) ((MultiCallbackListener) itemMarker).target).onFileClick(localFileItem);
                            break;
                    }
                }
                // Tracking runs after the handler, so if the handler throws, the click is not
                // recorded.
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
                // checkNotNullParameter throws a NullPointerException naming the parameter. Both
                // values are final fields, so they are null only if the constructor was given
                // null.
                Intrinsics.checkNotNullParameter(fileListVh, "this$0");
                Intrinsics.checkNotNullParameter(rCOcrRecordBean, "$data");
                // The listener may be unset; when it is null, the edit callback is skipped and
                // only tracking runs.
                OcrRecordActionListener ocrRecordActionListener = fileListVh.getListener();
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
                OcrRecordActionListener ocrRecordActionListener2 = recordGridVh.getListener();
                if (ocrRecordActionListener2 != null) {
                    ocrRecordActionListener2.onRecordEdit(rCOcrRecordBean2, this.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            // Covers type 4 and any other value, always casting target to FolderLineVh.
            default:
                FolderLineVh folderLineVh = (FolderLineVh) this.target;
                RCOcrRecordBean rCOcrRecordBean3 = (RCOcrRecordBean) this.data;
                int i7 = FolderLineVh.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(folderLineVh, "this$0");
                Intrinsics.checkNotNullParameter(rCOcrRecordBean3, "$data");
                OcrRecordActionListener ocrRecordActionListener3 = folderLineVh.getListener();
                if (ocrRecordActionListener3 != null) {
                    ocrRecordActionListener3.onRecordEdit(rCOcrRecordBean3, this.position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
        }
    }
}

/*
 * Adapts many unrelated callback interfaces through one class. Each constructor stores a type code
 * and a target, and each callback method either casts the target directly or switches on the code
 * to route the call. attachCompleter hands each future's completer to its owner: it stores it in a
 * field, sometimes under the owner's lock, or starts work that receives it, and returns a label.
 * The other methods forward IME content commits, list clicks, tab setup, sort choices, language
 * picks, history events and refreshes to static handlers on the owning screens.
 */
package app.camera.task;

import futures.FutureUtil;

import surface.SurfaceOutputHolder;

import contentcompat.ContentPayload;
import contentcompat.ViewContent;

import files.core.picker.list.media.MediaItem2;
import files.core.picker.list.sort.SortModeListener;

import android.content.ClipData;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.OooOOO_2;
import androidx.camera.view.OooOO0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.hd.trans.db.bean.SolneRoLanguage;
import com.hd.trans.files.FileSortDialogFragment;
import com.hd.trans.files.adapter.BaseAdapter;
import com.hd.trans.files.aty.PickingFileActivity;
import com.hd.trans.files.fragment.MediaListFragment;
import com.hd.trans.files.model.FileSortModel;
import com.hd.trans.framework.dialog.SelectLanguageDialog;
import com.hd.trans.framework.dialog.SelectVoiceLanguageDialog;
import com.hd.trans.ui.activity.MyHomeActivity;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.activity.TextHistoryActivity;
import com.hd.trans.ui.activity.TextHomeActivity;
import com.hd.trans.ui.activity.VoiceFirstAidKitActivity;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.activity.WebHomeActivity;

import io.reactivex.OooO00o_2;

import java.util.Collections;
import java.util.List;

import listeners.Attachable;
import inputcontent.CommitListener;
import inputcontent.InputContentCompat;
import events.HistoryEvent;
import refresh.api.RefreshLayoutHost;
import app.capture.tasks.CaptureProcessorPipeline;
import camera.capture.CaptureTask;
import app.util2.CoreUtil;
import requests.StartWaiter;
import camerainterop.CaptureRequestConfig;

public final class MultiTypeCallback implements CallbackToFutureAdapter.Resolver, androidx.camera.core.OooOo00_2.OooOOOO_2.OooO0O0_2, androidx.camera.core.o0OoOo0_2.OooO_2, CommitListener, BaseAdapter.OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, SortModeListener, SelectLanguageDialog.LanguageSelectedListener, OooO00o_2, SelectVoiceLanguageDialog.LanguageSelectListener, Attachable {
    /**
     * Each callback method must only be called on an instance built by a constructor meant for
     * that interface, because the method casts target according to this code.
     */
    public final int type;
    public final Object target;

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The returned object only labels the future. Under CallbackToFutureAdapter's contract,
        // whoever receives the completer must later set, fail or cancel it.
        switch (this.type) {
            case 0:
                ColorMath colorMath = (ColorMath) this.target;
                // The completer is not touched here. It is handed with the session to a runnable
                // executed on the session's executor, so any use of it happens there rather than
                // on the caller's thread.
                colorMath.executor.execute(new androidx.appcompat.app.o0OoOo0_2(colorMath, completer));
                return "updateSessionConfigAsync";
            case 1:
                CaptureResults.AeCaptureState aeCaptureState = (CaptureResults.AeCaptureState) this.target;
                PdfSizeViewModel viewModel = aeCaptureState.owner.viewModel;
                // An inactive camera fails the future at once with OperationCanceledException and
                // submits nothing.
                if (!viewModel.active) {
                    if (completer != null) {
                        completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                    }
                } else {
                    // Builds one request with the view model's template type and
                    // CONTROL_AE_PRECAPTURE_TRIGGER set to 1. It attaches an AeCaptureCallback
                    // holding the view model and completer, then submits it through the view
                    // model's control as a one-element list.
                    OooOOO_2.OooO00o_2 builder = new OooOOO_2.OooO00o_2();
                    builder.OooO0OO = viewModel.templateType;
                    builder.OooO0o0 = true;
                    androidx.camera.core.impl.o00Oo0_2 options = androidx.camera.core.impl.o00Oo0_2.OooOoo();
                    CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    Integer trigger = 1;
                    options.OooOooo(CaptureRequestConfig.createKeyOption(key), androidx.camera.core.impl.o00Oo0_2.OooOoOO, trigger);
                    builder.OooO0Oo(new CaptureRequestConfig(androidx.camera.core.impl.o00Ooo_2.OooOoo0(options)));
                    builder.OooO0O0(new AeCaptureCallback(viewModel, completer));
                    viewModel.control.submitRequests(Collections.singletonList(builder.OooO0o0()));
                }
                // Set on both branches, so the state records that the precapture step was
                // attempted, whether it was submitted or cancelled.
                aeCaptureState.done.value = true;
                return "AePreCapture";
            case 2:
                ((CaptureResults.AfWaiter) this.target).completer = completer;
                return "waitFor3AResult";
            case 3:
                ((CaptureResults.TorchHolder) this.target).owner.torch.enable(completer, true);
                return "TorchOn";
            case 4:
                StartWaiter startWaiter = (StartWaiter) this.target;
                startWaiter.completer = completer;
                // The label includes the waiter's toString, so labels of separate waits differ.
                return "WaitForRepeatingRequestStart[" + startWaiter + "]";
            case 5:
                CaptureProcessorPipeline captureProcessorPipeline = (CaptureProcessorPipeline) this.target;
                // Cases 5, 8 and 10 store the completer while holding the target's own lock
                // object. Code that reads the field under the same lock therefore sees the write.
                synchronized (captureProcessorPipeline.lock) {
                    captureProcessorPipeline.closeCompleter = completer;
                }
                return "CaptureProcessorPipeline-close";
            case 8:
                androidx.camera.core.o0OoOo0_2 imageReader = (androidx.camera.core.o0OoOo0_2) this.target;
                synchronized (imageReader.OooO00o) {
                    imageReader.OooOO0O = completer;
                }
                return "ProcessingImageReader-close";
            case 9:
                ((CaptureTask) this.target).completer = completer;
                return "CaptureCompleteFuture";
            case 10:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                synchronized (deferrableSurface.OooO00o) {
                    deferrableSurface.OooO0Oo = completer;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
            case 11:
                ListenableFuture future = (ListenableFuture) this.target;
                // Forwards the source future's outcome to this completer via FutureUtil.propagate,
                // using the identity mapping on a direct executor.
                FutureUtil.propagate(false, future, FutureUtil.IDENTITY, completer, CoreUtil.getDirectExecutor());
                return "nonCancellationPropagating[" + future + "]";
            case 12:
                ((SurfaceOutputHolder) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((OooOO0_2) this.target).OooOO0O.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Turns an IME content commit into a receive-content payload for the stored view. Returns true
     * only when ViewContent.performReceiveContent returns null, and false when the permission
     * request throws.
     */
    @Override
    public boolean commitContent(InputContentCompat inputContentCompat, int i, Bundle bundle) {
        final View view = (View) this.target;
        int i2 = Build.VERSION.SDK_INT;
        boolean z = true;
        // On API 25 or later with bit 1 of the flags set, permission is requested before anything
        // else, and any exception aborts with false. The unwrapped InputContentInfo is then
        // carried in the extras under the androidx key.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentCompat.impl.unwrap();
            if (bundle == null) {
                // A null bundle becomes a new empty one. Otherwise a copy is made, so the caller's
                // extras are never modified.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentCompat.impl.getDescription(), new ClipData.Item(inputContentCompat.impl.getContentUri()));
        // API 31 and later use the platform builder and older levels the compat one. Both receive
        // source 2, the link URI and the extras.
        ContentPayload.Builder payloadBuilder = i2 >= 31 ? new ContentPayload.PlatformBuilder(clipData, 2) : new ContentPayload.CompatBuilder(clipData, 2);
        payloadBuilder.setLinkUri(inputContentCompat.impl.getLinkUri());
        payloadBuilder.setExtras(bundle);
        // A non-null return means part of the payload came back unhandled, so the commit reports
        // false.
        if (ViewContent.performReceiveContent(view, payloadBuilder.build()) != null) {
            z = false;
        }
        return z;
    }

    /**
     * Each constructor fixes the code its target's cast expects. Codes 0 to 5 and 8 to 13 serve
     * attachCompleter, and 15 serves commitContent. Codes 16 and 19 serve onItemClick, 17
     * onConfigureTab and 18 onSortModeSelected. Code 22 serves the history event, and 25 and 27
     * serve onRefresh. Codes 20, 21, 23, 24, 26, 28 and 29 serve onLanguageSelected.
     */
    public MultiTypeCallback(CaptureResults.AeCaptureState aeCaptureState) {
        this.type = 1;
        this.target = aeCaptureState;
    }

    public MultiTypeCallback(CaptureResults.AfWaiter afWaiter) {
        this.type = 2;
        this.target = afWaiter;
    }

    public MultiTypeCallback(CaptureResults.TorchHolder torchHolder) {
        this.type = 3;
        this.target = torchHolder;
    }

    public MultiTypeCallback(ColorMath colorMath) {
        this.type = 0;
        this.target = colorMath;
    }

    public MultiTypeCallback(CaptureProcessorPipeline captureProcessorPipeline) {
        this.type = 5;
        this.target = captureProcessorPipeline;
    }

    public MultiTypeCallback(StartWaiter startWaiter) {
        this.type = 4;
        this.target = startWaiter;
    }

    public MultiTypeCallback(SurfaceOutputHolder surfaceOutputHolder) {
        this.type = 12;
        this.target = surfaceOutputHolder;
    }

    public MultiTypeCallback(View view) {
        this.type = 15;
        this.target = view;
    }

    public MultiTypeCallback(androidx.camera.core.OooOo00_2.OooOOO_2 imageCaptureTask) {
        this.type = 7;
        this.target = imageCaptureTask;
    }

    public MultiTypeCallback(androidx.camera.core.OooOo00_2 imageCapture) {
        this.type = 6;
        this.target = imageCapture;
    }

    public MultiTypeCallback(DeferrableSurface deferrableSurface) {
        this.type = 10;
        this.target = deferrableSurface;
    }

    public MultiTypeCallback(androidx.camera.core.o0OoOo0_2 imageReader) {
        this.type = 8;
        this.target = imageReader;
    }

    public MultiTypeCallback(OooOO0_2 textureView) {
        this.type = 13;
        this.target = textureView;
    }

    public MultiTypeCallback(ListenableFuture future) {
        this.type = 11;
        this.target = future;
    }

    public MultiTypeCallback(FileSortDialogFragment fragment) {
        this.type = 16;
        this.target = fragment;
    }

    public MultiTypeCallback(PickingFileActivity activity) {
        this.type = 18;
        this.target = activity;
    }

    public MultiTypeCallback(MediaListFragment fragment) {
        this.type = 19;
        this.target = fragment;
    }

    public MultiTypeCallback(MyHomeActivity activity) {
        this.type = 20;
        this.target = activity;
    }

    public MultiTypeCallback(SimulHomeActivity activity) {
        this.type = 21;
        this.target = activity;
    }

    public MultiTypeCallback(TextHistoryActivity activity) {
        this.type = 22;
        this.target = activity;
    }

    public MultiTypeCallback(TextHomeActivity activity) {
        this.type = 23;
        this.target = activity;
    }

    public MultiTypeCallback(VoiceFirstAidKitActivity activity) {
        this.type = 24;
        this.target = activity;
    }

    public MultiTypeCallback(VoiceHomeActivity.LanguageClickListener listener) {
        this.type = 26;
        this.target = listener;
    }

    public MultiTypeCallback(VoiceHomeActivity activity) {
        this.type = 25;
        this.target = activity;
    }

    public MultiTypeCallback(VoiceHomeTwoActivity.LanguageClickListener listener) {
        this.type = 28;
        this.target = listener;
    }

    public MultiTypeCallback(VoiceHomeTwoActivity activity) {
        this.type = 27;
        this.target = activity;
    }

    public MultiTypeCallback(WebHomeActivity activity) {
        this.type = 29;
        this.target = activity;
    }

    public MultiTypeCallback(List list) {
        this.type = 17;
        this.target = list;
    }

    @Override
    public void OooO0O0(HistoryEvent event) {
        // Used by type 22 instances, whose target is a TextHistoryActivity; the event is passed
        // through unchanged.
        TextHistoryActivity.onHistoryEvent((TextHistoryActivity) this.target, event);
    }

    public void onRefresh(RefreshLayoutHost refreshLayoutHost) {
        // Code 25 goes to VoiceHomeActivity. Every other code is cast as VoiceHomeTwoActivity,
        // which only type 27 instances hold.
        switch (this.type) {
            case 25:
                VoiceHomeActivity.invokeShowConfirmDialog((VoiceHomeActivity) this.target, refreshLayoutHost);
                return;
            default:
                VoiceHomeTwoActivity.onRefreshLayout((VoiceHomeTwoActivity) this.target, refreshLayoutHost);
                return;
        }
    }

    @Override
    public void onItemClick(int position, Object item, int extra) {
        // Code 16 is the sort dialog, whose item must be a ModeItem. Every other code is cast as a
        // MediaListFragment with a MediaItem2, which only type 19 instances hold.
        switch (this.type) {
            case 16:
                FileSortDialogFragment.onSortItemClick((FileSortDialogFragment) this.target, position, (FileSortModel.ModeItem) item, extra);
                return;
            default:
                MediaListFragment.onMediaItemClick((MediaListFragment) this.target, position, (MediaItem2) item, extra);
                return;
        }
    }

    @Override
    public void onLanguageSelected(SolneRoLanguage solneRoLanguage, boolean flag) {
        // WebHomeActivity (code 29) is the default branch, so any other language target needs its
        // own case above it. Both the language and the flag are passed through unchanged to each
        // handler.
        switch (this.type) {
            case 20:
                MyHomeActivity.applyLanguage((MyHomeActivity) this.target, solneRoLanguage, flag);
                return;
            case 21:
                SimulHomeActivity.onLanguageSelected((SimulHomeActivity) this.target, solneRoLanguage, flag);
                return;
            case 23:
                TextHomeActivity.onLanguageSelected((TextHomeActivity) this.target, solneRoLanguage, flag);
                return;
            case 24:
                VoiceFirstAidKitActivity.onLanguageSelected((VoiceFirstAidKitActivity) this.target, solneRoLanguage, flag);
                return;
            case 26:
                VoiceHomeActivity.LanguageClickListener.invokeApplyLanguageSelection((VoiceHomeActivity.LanguageClickListener) this.target, solneRoLanguage, flag);
                return;
            case 28:
                VoiceHomeTwoActivity.LanguageClickListener.setLanguageFor((VoiceHomeTwoActivity.LanguageClickListener) this.target, solneRoLanguage, flag);
                return;
            default:
                WebHomeActivity.onLanguageSelected((WebHomeActivity) this.target, solneRoLanguage, flag);
                return;
        }
    }

    @Override
    public void onSortModeSelected(FileSortModel.ModeItem item) {
        // Used by type 18 instances; the selected mode item goes straight to the activity's
        // handler.
        PickingFileActivity.applySortMode((PickingFileActivity) this.target, item);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The target here is the list given to the type 17 constructor. It is passed with the tab
        // and position to the activity's static tab setup.
        PickingFileActivity.configureTab((List) this.target, tab, position);
    }
}

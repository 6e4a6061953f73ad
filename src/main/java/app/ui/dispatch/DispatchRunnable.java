/*
 * Bundles thirty deferred UI actions into one Runnable type. Each constructor stores a fixed case
 * number from 0 to 29 together with the object it received, and run() takes the branch for that
 * number and acts on the object. Fifteen branches are a single call into a method of the target's
 * own or a related class. The rest act directly: showing a toast, reapplying top-bar layout
 * params, raising the soft keyboard on a dialog's input field, dismissing a dialog, scrolling a
 * view, showing a tips popup, or binding a CameraX preview plus frame analysis. The two camera
 * branches each analyze frames on their own static single-thread executor, and an instance has no
 * mutable state of its own.
 */
package app.ui.dispatch;

import androidx.camera.core.CameraSelector;

import app.capture.tasks.ScanAnalyzer;

import app.util2.CoreUtil;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hd.trans.limit4Use.Limit4Use;
import com.hd.trans.limit4Use.LimitSettingAll;
import com.hd.trans.ui.activity.VoiceFirstAidKitActivity;
import com.hd.trans.ui.activity.VoiceHomeActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.base.TransInit;
import com.hd.trans.ui.component.HdRecognitionComponent;
import com.hd.trans.ui.service.BackgroundTaskService;
import com.king.zxing.LifecycleCameraScan;
import com.zaltevio.album.camerax.CameraFragment;
import com.zaltevio.album.ui.ImageListFragment;
import com.zaltevio.frame.views.title.CstTopBar;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.model.bean.RCOcrType;
import com.zaltevio.recognize.ui.dialog.EditTextDialog;
import com.zaltevio.recognize.ui.dialog.FilterTipsDialog;
import com.zaltevio.recognize.ui.dialog.InputWeatherDialog;
import com.zaltevio.recognize.ui.dialog.UpdateHeightDialog;
import com.zaltevio.recognize.ui.dialog.UpgradeVipDialog;
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment;
import com.zaltevio.recognize.ui.fragment.RCEditTicketFragment;
import com.zaltevio.recognize.ui.fragment.RCFileManagerFragment;
import com.zaltevio.recognize.ui.fragment.RCInnerCropOneFragment;
import com.zaltevio.recognize.ui.fragment.RCPdfImagePreViewFragment;
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.ErrorLogger;

import app.ui.dialog.InputContentDialog;
import app.ui.dialog.CreateFolderPopup;
import app.ui.dialog.RenameRecordPopup;
import app.ui.dialog.CreateFolderDialog;
import app.ui.dialog.NameInputDialog;

import fragment.CameraScan;

/**
 * Runnable that performs one of several posted actions, chosen by the constructor used.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Only the constructors set it, each to a distinct value in
     * 0..29, so every value it can hold has exactly one branch.
     */
    public final int caseId;
    /**
     * The object the chosen branch acts on. run() casts it back to the parameter type of the
     * constructor that set the same caseId; both fields are final, so this pairing is fixed at
     * construction.
     */
    public final Object target;

    /**
     * Analysis thread for case 9 only. Being static, this one thread serves every
     * LifecycleCameraScan bind made through any instance, for as long as the class is loaded.
     */
    private static final Executor SCAN_ANALYSIS_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * A separate analysis thread for case 14, so CameraScan frames never queue behind
     * LifecycleCameraScan frames.
     */
    private static final Executor CAMERA_SCAN_ANALYSIS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Overloads are resolved on the argument's compile-time type. A reference declared with a more
     * general type matches no constructor and does not compile.
     */
    public DispatchRunnable(LimitSettingAll limitSettingAll) {
        this.caseId = 0;
        this.target = limitSettingAll;
    }

    public DispatchRunnable(VoiceFirstAidKitActivity voiceFirstAidKitActivity) {
        this.caseId = 1;
        this.target = voiceFirstAidKitActivity;
    }

    public DispatchRunnable(VoiceHomeActivity voiceHomeActivity) {
        this.caseId = 2;
        this.target = voiceHomeActivity;
    }

    /**
     * Two different types share the simple name RecognitionCallback, so the full name here selects
     * case 3 and the nested VoiceHomeTwoActivity type selects case 5.
     */
    public DispatchRunnable(com.hd.trans.ui.activity.RecognitionCallback recognitionCallback) {
        this.caseId = 3;
        this.target = recognitionCallback;
    }

    public DispatchRunnable(VoiceHomeTwoActivity voiceHomeTwoActivity) {
        this.caseId = 4;
        this.target = voiceHomeTwoActivity;
    }

    public DispatchRunnable(VoiceHomeTwoActivity.RecognitionCallback recognitionCallback) {
        this.caseId = 5;
        this.target = recognitionCallback;
    }

    public DispatchRunnable(TransInit transInit) {
        this.caseId = 6;
        this.target = transInit;
    }

    public DispatchRunnable(HdRecognitionComponent hdRecognitionComponent) {
        this.caseId = 7;
        this.target = hdRecognitionComponent;
    }

    public DispatchRunnable(BackgroundTaskService.AliTokenCallback aliTokenCallback) {
        this.caseId = 8;
        this.target = aliTokenCallback;
    }

    /**
     * LifecycleCameraScan gives case 9, while fragment.CameraScan gives case 14; the two run the
     * same bind sequence on differently named fields.
     */
    public DispatchRunnable(LifecycleCameraScan cameraScan) {
        this.caseId = 9;
        this.target = cameraScan;
    }

    public DispatchRunnable(CameraFragment cameraFragment) {
        this.caseId = 10;
        this.target = cameraFragment;
    }

    public DispatchRunnable(ImageListFragment imageListFragment) {
        this.caseId = 11;
        this.target = imageListFragment;
    }

    public DispatchRunnable(Toast toast) {
        this.caseId = 12;
        this.target = toast;
    }

    public DispatchRunnable(CstTopBar cstTopBar) {
        this.caseId = 13;
        this.target = cstTopBar;
    }

    public DispatchRunnable(CameraScan cameraScan) {
        this.caseId = 14;
        this.target = cameraScan;
    }

    public DispatchRunnable(EditTextDialog editTextDialog) {
        this.caseId = 15;
        this.target = editTextDialog;
    }

    public DispatchRunnable(NameInputDialog nameInputDialog) {
        this.caseId = 16;
        this.target = nameInputDialog;
    }

    public DispatchRunnable(InputContentDialog inputContentDialog) {
        this.caseId = 17;
        this.target = inputContentDialog;
    }

    public DispatchRunnable(InputWeatherDialog inputWeatherDialog) {
        this.caseId = 18;
        this.target = inputWeatherDialog;
    }

    public DispatchRunnable(CreateFolderPopup createFolderPopup) {
        this.caseId = 19;
        this.target = createFolderPopup;
    }

    public DispatchRunnable(RenameRecordPopup renameRecordPopup) {
        this.caseId = 20;
        this.target = renameRecordPopup;
    }

    public DispatchRunnable(CreateFolderDialog createFolderDialog) {
        this.caseId = 21;
        this.target = createFolderDialog;
    }

    public DispatchRunnable(UpdateHeightDialog updateHeightDialog) {
        this.caseId = 22;
        this.target = updateHeightDialog;
    }

    public DispatchRunnable(UpgradeVipDialog upgradeVipDialog) {
        this.caseId = 23;
        this.target = upgradeVipDialog;
    }

    public DispatchRunnable(RCAddImageFragment rCAddImageFragment) {
        this.caseId = 24;
        this.target = rCAddImageFragment;
    }

    public DispatchRunnable(RCEditTicketFragment rCEditTicketFragment) {
        this.caseId = 25;
        this.target = rCEditTicketFragment;
    }

    public DispatchRunnable(RCFileManagerFragment rCFileManagerFragment) {
        this.caseId = 26;
        this.target = rCFileManagerFragment;
    }

    public DispatchRunnable(RCInnerCropOneFragment rCInnerCropOneFragment) {
        this.caseId = 27;
        this.target = rCInnerCropOneFragment;
    }

    public DispatchRunnable(RCPdfImagePreViewFragment rCPdfImagePreViewFragment) {
        this.caseId = 28;
        this.target = rCPdfImagePreViewFragment;
    }

    public DispatchRunnable(RCReMakeCameraFragment rCReMakeCameraFragment) {
        this.caseId = 29;
        this.target = rCReMakeCameraFragment;
    }

    /**
     * caseId is tested in a fixed if-else chain, 13 down to 0 and then 14 up to 29. Exactly one
     * branch matches, and its cast cannot fail because the matching constructor stored the target.
     */
    @Override
    public final void run() {
        if (this.caseId == 13) {
            CstTopBar cstTopBar = (CstTopBar) this.target;
            // The stored params are reapplied to the left and right views. Both the views and the
            // params are read when this runs, not when the Runnable was built.
            cstTopBar.resetLeftView.setLayoutParams(cstTopBar.resetLeftParams);
            cstTopBar.resetRightView.setLayoutParams(cstTopBar.resetRightParams);
        } else if (this.caseId == 12) {
            Toast toast = (Toast) this.target;
            // Shows the Toast passed to the constructor; running the same instance again shows
            // that same Toast object again.
            toast.show();
        } else if (this.caseId == 11) {
            ((ImageListFragment) this.target).playSideAnimation();
        } else if (this.caseId == 10) {
            // (Re)starts the camera with the fragment's current lens facing; the code stands in CameraFragment.
            ((CameraFragment) this.target).initCameraProvider();
        } else if (this.caseId == 9) {
            // Rebinds preview and frame analysis to the lifecycle owner
            LifecycleCameraScan cameraScan = (LifecycleCameraScan) this.target;
            try {
                // The scan's config turns each builder into the built object: first the preview
                // use case, then the lens selector.
                Preview preview = cameraScan.cameraConfig.options(new Preview.Builder());
                CameraSelector cameraSelector = cameraScan.cameraConfig.options(new CameraSelector.Builder());
                // The surface provider is attached before binding, so the preview has a target as
                // soon as the camera starts.
                preview.setSurfaceProvider(cameraScan.previewView.getSurfaceProvider());
                ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                // With keep-only-latest, a newer frame replaces the one waiting while the analyzer
                // is busy instead of queuing behind it. At 30 fps with 100 ms per analysis, about
                // ten frames a second are analyzed and roughly two of every three are dropped.
                analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                ImageAnalysis imageAnalysis = cameraScan.cameraConfig.options(analysisBuilder);
                // Every call reuses one shared single-thread executor. Frames are analyzed one at a
                // time, off the thread that runs this method.
                imageAnalysis.setAnalyzer(SCAN_ANALYSIS_EXECUTOR, new ScanAnalyzer(cameraScan));
                // Unbinding happens only when a camera was bound earlier; on the first run camera
                // is null and this step is skipped. unbindAll removes every use case bound to the
                // provider, not only this scan's.
                if (cameraScan.camera != null) {
                    cameraScan.cameraProviderFuture.get().unbindAll();
                }
                // get() blocks the running thread until the provider future completes. If that or
                // the bind throws, for example when no camera matches the selector, camera keeps
                // its previous value, which the step above may already have unbound.
                cameraScan.camera = cameraScan.cameraProviderFuture.get().bindToLifecycle(cameraScan.lifecycleOwner, cameraSelector, preview, imageAnalysis);
            } catch (Exception e) {
                // The exception is logged and not rethrown, so run() returns normally after a
                // failed bind.
                ErrorLogger.logError(e);
            }
        } else if (this.caseId == 8) {
            // Cases 8 down to 0 each pass the target to one static method and add nothing around
            // the call.
            BackgroundTaskService.AliTokenCallback.getTokenAndRestartIfNeeded((BackgroundTaskService.AliTokenCallback) this.target);
        } else if (this.caseId == 7) {
            HdRecognitionComponent.onEmptyToken$lambda_6((HdRecognitionComponent) this.target);
        } else if (this.caseId == 6) {
            TransInit.runLanguageLoad((TransInit) this.target);
        } else if (this.caseId == 5) {
            VoiceHomeTwoActivity.RecognitionCallback.onContentChanged$lambda_3$lambda_2((VoiceHomeTwoActivity.RecognitionCallback) this.target);
        } else if (this.caseId == 4) {
            VoiceHomeTwoActivity.onResume$lambda_4((VoiceHomeTwoActivity) this.target);
        } else if (this.caseId == 3) {
            com.hd.trans.ui.activity.RecognitionCallback.invokeScrollRecognitionDown((com.hd.trans.ui.activity.RecognitionCallback) this.target);
        } else if (this.caseId == 2) {
            VoiceHomeActivity.onResume$lambda_1((VoiceHomeActivity) this.target);
        } else if (this.caseId == 1) {
            VoiceFirstAidKitActivity.onResume$lambda_1((VoiceFirstAidKitActivity) this.target);
        } else if (this.caseId == 0) {
            // Case 0 passes the LimitSettingAll to a static method of Limit4Use, not of its own
            // class.
            Limit4Use.onResume$lambda_2((LimitSettingAll) this.target);
        } else if (this.caseId == 14) {
            // Rebinds preview and frame analysis to the lifecycle owner
            CameraScan cameraScan = (CameraScan) this.target;
            try {
                // Same sequence as case 9, on this scan's m-prefixed fields.
                Preview preview = cameraScan.mCameraConfig.options(new Preview.Builder());
                CameraSelector cameraSelector = cameraScan.mCameraConfig.options(new CameraSelector.Builder());
                preview.setSurfaceProvider(cameraScan.mPreviewView.getSurfaceProvider());
                ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
                analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
                ImageAnalysis imageAnalysis = cameraScan.mCameraConfig.options(analysisBuilder);
                // Uses the second executor, so this analyzer never shares a thread with case 9's.
                imageAnalysis.setAnalyzer(CAMERA_SCAN_ANALYSIS_EXECUTOR, new ScanAnalyzer(cameraScan));
                if (cameraScan.mCamera != null) {
                    // The provider future is held as a raw Future, so its result is cast to
                    // ProcessCameraProvider before use.
                    Future future = cameraScan.mCameraProviderFuture;
                    ((ProcessCameraProvider) future.get()).unbindAll();
                }
                Future future = cameraScan.mCameraProviderFuture;
                // As in case 9, a failure in get() or the bind leaves mCamera at its earlier
                // value.
                cameraScan.mCamera = ((ProcessCameraProvider) future.get()).bindToLifecycle(cameraScan.mLifecycleOwner, cameraSelector, preview, imageAnalysis);
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }
        } else if (this.caseId == 15) {
            EditTextDialog editTextDialog = (EditTextDialog) this.target;
            // Cases 15 to 22 each raise the soft keyboard on one input view taken from the
            // dialog's binding. The view is read when this runs, so the binding must exist by
            // then.
            CoreUtil.showSoftInput(editTextDialog.binding.inputField);
        } else if (this.caseId == 16) {
            NameInputDialog nameInputDialog = (NameInputDialog) this.target;
            CoreUtil.showSoftInput(nameInputDialog.binding.editText);
        } else if (this.caseId == 17) {
            InputContentDialog inputContentDialog = (InputContentDialog) this.target;
            CoreUtil.showSoftInput(inputContentDialog.binding.etContent);
        } else if (this.caseId == 18) {
            InputWeatherDialog inputWeatherDialog = (InputWeatherDialog) this.target;
            CoreUtil.showSoftInput(inputWeatherDialog.binding.searchInput);
        } else if (this.caseId == 19) {
            CreateFolderPopup createFolderPopup = (CreateFolderPopup) this.target;
            CoreUtil.showSoftInput(createFolderPopup.binding.inputField);
        } else if (this.caseId == 20) {
            RenameRecordPopup renameRecordPopup = (RenameRecordPopup) this.target;
            CoreUtil.showSoftInput(renameRecordPopup.binding.inputField);
        } else if (this.caseId == 21) {
            CreateFolderDialog createFolderDialog = (CreateFolderDialog) this.target;
            CoreUtil.showSoftInput(createFolderDialog.binding.inputField);
        } else if (this.caseId == 22) {
            UpdateHeightDialog updateHeightDialog = (UpdateHeightDialog) this.target;
            CoreUtil.showSoftInput(updateHeightDialog.binding.inputField);
        } else if (this.caseId == 23) {
            UpgradeVipDialog upgradeVipDialog = (UpgradeVipDialog) this.target;
            // dismissAllowingStateLoss dismisses even after the host has saved its state, where
            // dismiss() would throw; the dismissal may then be lost if that saved state is
            // restored.
            upgradeVipDialog.dismissAllowingStateLoss();
        } else if (this.caseId == 24) {
            // Static delegation, like cases 0 to 8.
            RCAddImageFragment.bindEvent$lambda_12((RCAddImageFragment) this.target);
        } else if (this.caseId == 25) {
            ((RCEditTicketFragment) this.target).onLayoutSettled();
        } else if (this.caseId == 26) {
            RCFileManagerFragment rCFileManagerFragment = (RCFileManagerFragment) this.target;
            // fullScroll with FOCUS_RIGHT scrolls to the far right end of the scroll view's
            // content.
            rCFileManagerFragment.mDataBinding.scrollView.fullScroll(View.FOCUS_RIGHT);
        } else if (this.caseId == 27) {
            RCInnerCropOneFragment rCInnerCropOneFragment = (RCInnerCropOneFragment) this.target;
            // The dialog comes from the fragment's lazy holder. It is cast to FilterTipsDialog
            // because getValue() is read here as an untyped value.
            FilterTipsDialog filterTipsDialog = (FilterTipsDialog) rCInnerCropOneFragment.filterTipsDialogLazy.getValue();
            ConstraintLayout btnFilter = rCInnerCropOneFragment.mDataBinding.btnFilter;
            // Shows the tips anchored on the filter button for the OCR type of the fragment's
            // current record, with false as the third argument.
            filterTipsDialog.showAt(btnFilter, rCInnerCropOneFragment.getOcrRecord().getOcrType(), false);
        } else if (this.caseId == 28) {
            // The PDF preview opens the tool its record was made for: the code stands in RCPdfImagePreViewFragment.
            ((RCPdfImagePreViewFragment) this.target).openToolOfType();
        } else if (this.caseId == 29) {
            // Static delegation; the fragment is the only value passed.
            RCReMakeCameraFragment.onViewCreated$lambda_4$lambda_3((RCReMakeCameraFragment) this.target);
        }
    }
}

/*
 * A Runnable that carries one target object and one int and, when run, does one of eight things
 * chosen by a kind tag. Each constructor fixes kind to 0–7 for its own target type, and run()
 * casts target back to that type, so kind and target must always match. Most kinds pass arg to a
 * method on the target. Kind 3 updates a scan message label. Kind 6 restarts a bitmap rotation
 * coroutine.
 */
package app.util3;

import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewKt;

import cn.jzvd.JZMediaSystem;

import com.zaltevio.album.utils.media.JZMediaSystemAssertFolder;
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment;
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment;
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment;
import com.zaltevio.recognize.ui.view.SmartCropImageView;
import com.zaltevio.recognize.ui.view.SmartCropImageView$rotateBitmapByDegree$1$1;

import app.ui.binding.CameraLayoutBinding;
import app.ui.binding.CameraPreviewBinding;

import app.ext.ViewExtKt;

import app.callback.IntCallback;

import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineJob;

public final class DispatchRunnable implements Runnable {
  /**
   * Selects the branch in run(). It is set only by the constructor, so it always agrees with the
   * runtime type of target.
   */
  public final int kind;
  public final Object target;
  public final int arg;

  @Override
  public final void run() {
    int kind = this.kind;
    boolean visible = true;
    switch (kind) {
      case 0:
        ScanController.ScanCallback.onEvent((ScanController.ScanCallback) this.target, this.arg);
        return;
      case 1:
        JZMediaSystem.handleEvent((JZMediaSystem) this.target, this.arg);
        return;
      case 2:
        JZMediaSystemAssertFolder.handleEvent((JZMediaSystemAssertFolder) this.target, this.arg);
        return;
      case 3:
        MainFunctionFragment fragment = (MainFunctionFragment) this.target;
        int what = this.arg;
        int ignored = MainFunctionFragment.DEFAULT_INT;
        TextView message = ((CameraLayoutBinding) fragment.binding).tvScanMessage;
        // The label is hidden for what 1 or 5 and shown for anything else. For example, what 4
        // shows it but keeps its earlier text.
        ViewExtKt.setVisibleOrGone(message, !(what == 1 || what == 5));
        // Only values 2 and 3 replace the text; every other shown value keeps whatever text the
        // label had.
        if (what == 2) {
          ((CameraLayoutBinding) fragment.binding).tvScanMessage.setText("搜索文档......");
        } else if (what == 3) {
          ((CameraLayoutBinding) fragment.binding).tvScanMessage.setText("请勿移动");
        }
        return;
      case 4:
        // The scan state's steps stand in the screens.
        ((RCAddImageFragment) this.target).showScanState(this.arg);
        return;
      case 5:
        ((RCReMakeCameraFragment) this.target).showScanState(this.arg);
        return;
      case 6:
        SmartCropImageView view = (SmartCropImageView) this.target;
        int degree = this.arg;
        SmartCropImageView ignoredView = SmartCropImageView.INSTANCE;
        // The crop and load jobs are cancelled first, then a rotation by degree is launched in
        // their place.
        view.cancelJob(view.cropJob);
        view.cancelJob(view.loadJob);
        // This is null when the view is not attached under a lifecycle owner; then no coroutine
        // starts and job stays null.
        LifecycleOwner owner = ViewKt.findViewTreeLifecycleOwner(view);
        CoroutineJob job = null;
        if (owner != null) {
          LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
          if (lifecycleScope != null) {
            job = CoroutineLauncher.launch(lifecycleScope, null, null,
                new SmartCropImageView$rotateBitmapByDegree$1$1(view, degree, null), 3, null);
          }
        }
        // Assigned even when null, so an earlier rotateJob reference is dropped whether or not a
        // new one started.
        view.rotateJob = job;
        return;
      default:
        ((IntCallback) this.target).invoke(this.arg);
        return;
    }
  }

  public DispatchRunnable(ScanController.ScanCallback callback, int value) {
    this.kind = 0;
    this.target = callback;
    this.arg = value;
  }

  public DispatchRunnable(JZMediaSystem mediaSystem, int value) {
    this.kind = 1;
    this.target = mediaSystem;
    this.arg = value;
  }

  public DispatchRunnable(JZMediaSystemAssertFolder mediaSystem, int value) {
    this.kind = 2;
    this.target = mediaSystem;
    this.arg = value;
  }

  public DispatchRunnable(MainFunctionFragment fragment, int what) {
    this.kind = 3;
    this.target = fragment;
    this.arg = what;
  }

  public DispatchRunnable(RCAddImageFragment fragment, int what) {
    this.kind = 4;
    this.target = fragment;
    this.arg = what;
  }

  public DispatchRunnable(RCReMakeCameraFragment fragment, int what) {
    this.kind = 5;
    this.target = fragment;
    this.arg = what;
  }

  public DispatchRunnable(SmartCropImageView view, int degree) {
    this.kind = 6;
    this.target = view;
    this.arg = degree;
  }

  /**
   * Kind 7 has no case of its own and runs through the default branch.
   */
  public DispatchRunnable(IntCallback callback, int value) {
    this.kind = 7;
    this.target = callback;
    this.arg = value;
  }
}

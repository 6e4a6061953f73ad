/*
 * Defers ten unrelated actions behind one Runnable: each constructor records a fixed taskType from
 * 0 to 9 and stores its three arguments in the untyped owner, argument and payload fields. run()
 * later switches on taskType and casts those fields back to the types that constructor accepted.
 * Because every field is final and set only by a typed constructor, each cast in run() matches
 * what was stored. The actions range from listener and observer registration to zoom updates,
 * emoji font loading, fragment callbacks and delivery of call results.
 */
package app.camera.task;

import app.camera.helper.CaptureSessionHelper;
import app.camera.zoom.ZoomSettings;
import app.capture.tasks.Setting;
import app.coroutine.CoroutineLauncher;
import app.dispatch.CaptureListener;
import app.dispatch.LiveDataHolder;
import app.ext.ViewExtKt;
import app.network.coroutine.Callback;
import app.ui.binding.BasePanelBinding;
import app.ui.binding.CameraPreviewBinding;
import app.ui.helper.ImageLoader;
import app.common3.OcrResultFactory;
import app.ui.util.ImageViewLoader;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Bundle;
import android.view.Surface;
import android.widget.LinearLayout;

import androidx.camera.camera2.internal.compat.OooO00o_2;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.emoji2.text.OooO0OO_2;
import androidx.emoji2.text.OooOO0_2;
import androidx.emoji2.text.OooO_2;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hd.trans.R;
import com.zaltevio.recognize.model.bean.CameraWaterInfo;
import com.zaltevio.recognize.model.bean.RCFilter;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.ui.fragment.BaseWaterFragment;
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment;
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment;
import com.zaltevio.recognize.ui.fragment.WaterResultFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchTask implements Runnable {
  
  /**
   * Receiver of the deferred action; argument and payload are the second and third constructor
   * parameters, and their real types depend on taskType.
   */
  public final Object owner;
  public final Object argument;
  public final Object payload;
  // Selects which of the merged tasks run() performs.
  public final int taskType;

  @Override
  public final void run() {
    switch (taskType) {
      case 0:
        ColorMath colormath = (ColorMath) owner;
        // The listener is added to the registry's list and mapped to its executor, keyed by the
        // same listener.
        colormath.registry.listeners.add((CaptureListener) payload);
        colormath.registry.executors.put((CaptureListener) payload, (Executor) argument);
        break;
      case 1:
        ZoomTask zoomTask = (ZoomTask)owner;
        CallbackToFutureAdapter.OooO00o_2 completer = (CallbackToFutureAdapter.OooO00o_2)argument;
        Setting zoomValues = (Setting)payload;
        // When the camera is not active, the requested setting is discarded: linear zoom is reset
        // to 1, a fresh snapshot replaces zoomValues, and the completer is failed with
        // OperationCanceledException rather than completed.
        if (!zoomTask.active) {
          // The lock on zoomState keeps the reset and the snapshot taken from it together.
          synchronized (zoomTask.zoomState) {
            zoomTask.zoomState.applyLinearZoom(1f);
            zoomValues = ZoomSettings.create(zoomTask.zoomState);
          }
          zoomTask.applySetting(zoomValues);
          completer.OooO0OO(new CameraControl.OperationCanceledException(
              "Camera is not active."));
        } else {
          // On the active path the completer is not completed here but handed to the tracker along
          // with the requested value, before the camera update is requested.
          zoomTask.applySetting(zoomValues);
          zoomTask.tracker.track(zoomValues.getValue(), completer);
          zoomTask.camera.update();
        }
        break;
      case 2:
        OooO00o_2.OooO0OO_2 lambda = (OooO00o_2.OooO0OO_2) owner;
        CaptureSessionHelper.onSurfacePrepared(lambda.OooO00o, (CameraCaptureSession) argument, (Surface) payload);
        break;
      case 3:
        LiveDataHolder liveData = (LiveDataHolder)owner;
        // The old observer is optional and is removed only when present; if old and new are the
        // same object, it is removed and then added again.
        if ((LiveDataHolder.ForeverObserver)argument != null) {
          liveData.liveData.removeObserver((LiveDataHolder.ForeverObserver)argument);
        }
        liveData.liveData.observeForever((LiveDataHolder.ForeverObserver)payload);
        break;
      case 4:
        EmojiCompatInitializer.OooO0O0_2 loader = (EmojiCompatInitializer.OooO0O0_2)owner;
        OooO_2.OooOOO0_2 loaderCallback = (OooO_2.OooOOO0_2)argument;
        ThreadPoolExecutor executor = (ThreadPoolExecutor)payload;
        try {
          // A null config becomes a RuntimeException so that it takes the same catch path as any
          // other failure.
          OooO_2.OooO0OO_2 config = OooO0OO_2.OooO00o(loader.OooO00o);
          if (config == null) {
            throw new RuntimeException("EmojiCompat font provider not available on this device.");
          }
          androidx.emoji2.text.OooOOOO_2.OooO0O0_2 metadataLoader = (androidx.emoji2.text.OooOOOO_2.OooO0O0_2) config.OooO00o;
          // The executor is stored under the metadata loader's lock before loading starts, so the
          // loader has it once the callback object built from loader, callback and executor runs.
          synchronized (metadataLoader.OooO0Oo) {
            metadataLoader.OooO0o = executor;
          }
          config.OooO00o.OooO00o(new OooOO0_2(loader, loaderCallback, executor));
        } catch (Throwable error) {
          loaderCallback.OooO00o(error);
          executor.shutdown();
        }
        break;
      // Cases 5 to 7 only forward the path and the point list or result to the fragment methods,
      // so they run wherever this task is executed.
      case 5:
        // The shot's steps stand in the screen.
        ((RCAddImageFragment) owner).addCameraImage((String) argument, (ArrayList) payload);
        break;
      case 6:
        ((RCReMakeCameraFragment) owner).onPhotoCaptured((String) argument, (ArrayList) payload);
        break;
      case 7:
        ((WaterResultFragment) owner).showWaterStyle((String) argument, (RCOcrResultBean) payload);
        break;
      case 8:
        retrofit2.OooOO0_2.OooO0O0_2.OooO00o callbackWrapper = (retrofit2.OooOO0_2.OooO0O0_2.OooO00o) owner;
        Callback failureCallback = (Callback)argument;
        Throwable throwable = (Throwable)payload;
        // The wrapper's this$0 is passed as the call the failure belongs to.
        failureCallback.onFailure(callbackWrapper.this$0, throwable);
        break;
      // Reached for taskType 9, set by the response constructor. When the check on this$0's
      // OooO0oo returns true, the response is dropped and the callback receives an
      // IOException("Canceled") instead.
      default:
        retrofit2.OooOO0_2.OooO0O0_2.OooO00o responseWrapper = (retrofit2.OooOO0_2.OooO0O0_2.OooO00o)owner;
        Callback responseCallback = (Callback)argument;
        retrofit2.o0OoOo0_2 response = (retrofit2.o0OoOo0_2)payload;
        if (responseWrapper.this$0.OooO0oo.OooO0Oo()) {
          responseCallback.onFailure(responseWrapper.this$0, new IOException("Canceled"));
        } else {
          responseCallback.onResponse(responseWrapper.this$0, response);
        }
        break;
    }
  }

  /**
   * Each constructor fixes one taskType; this one is 0, with the executor stored in argument and
   * the listener in payload.
   */
  public DispatchTask(ColorMath colormath, Executor executor, CaptureListener listener) {
    this.taskType = 0;
    this.owner = colormath;
    this.argument = executor;
    this.payload = listener;
  }

  public DispatchTask(ZoomTask zoomTask, CallbackToFutureAdapter.OooO00o_2 completer, Setting setting) {
    this.taskType = 1;
    this.owner = zoomTask;
    this.argument = completer;
    this.payload = setting;
  }

  /**
   * Sets taskType 3. oldObserver may be null, and run() then skips the removal.
   */
  public DispatchTask(LiveDataHolder holder, LiveDataHolder.ForeverObserver oldObserver, LiveDataHolder.ForeverObserver newObserver) {
    this.taskType = 3;
    this.owner = holder;
    this.argument = oldObserver;
    this.payload = newObserver;
  }

  /**
   * Sets taskType 2, and run() passes the session and surface on to CaptureSessionHelper.
   */
  public DispatchTask(OooO00o_2.OooO0OO_2 request, CameraCaptureSession session, Surface surface) {
    this.taskType = 2;
    this.owner = request;
    this.argument = session;
    this.payload = surface;
  }

  /**
   * Sets taskType 4, with the executor stored in payload so that run() can assign it to the
   * metadata loader or shut it down.
   */
  public DispatchTask(EmojiCompatInitializer.OooO0O0_2 initializer, OooO_2.OooOOO0_2 callback, ThreadPoolExecutor executor) {
    this.taskType = 4;
    this.owner = initializer;
    this.argument = callback;
    this.payload = executor;
  }

  public DispatchTask(RCAddImageFragment addImageFragment, String photoPath, ArrayList points) {
    this.taskType = 5;
    this.owner = addImageFragment;
    this.argument = photoPath;
    this.payload = points;
  }

  public DispatchTask(RCReMakeCameraFragment reMakeCameraFragment, String photoPath, ArrayList points) {
    this.taskType = 6;
    this.owner = reMakeCameraFragment;
    this.argument = photoPath;
    this.payload = points;
  }

  public DispatchTask(WaterResultFragment waterFragment, String originalImage, RCOcrResultBean result) {
    this.taskType = 7;
    this.owner = waterFragment;
    this.argument = originalImage;
    this.payload = result;
  }

  /**
   * This overload and the next differ only in their third parameter: a Throwable selects taskType
   * 8 and a response selects 9.
   */
  public DispatchTask(retrofit2.OooOO0_2.OooO0O0_2.OooO00o callbackWrapper, Callback callback, Throwable throwable) {
    this.taskType = 8;
    this.owner = callbackWrapper;
    this.argument = callback;
    this.payload = throwable;
  }

  public DispatchTask(retrofit2.OooOO0_2.OooO0O0_2.OooO00o callbackWrapper, Callback callback, retrofit2.o0OoOo0_2 response) {
    this.taskType = 9;
    this.owner = callbackWrapper;
    this.argument = callback;
    this.payload = response;
  }
}

/*
 * Exposes a camera preview, a rounded frame, two side images and two text views of a scanning
 * layout. Of the nine views passed to the constructor, the layout, overlayView and viewfinder are
 * received but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ScannerBinding2 extends ViewDataBinding {
  public final AppCompatTextView hintView;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final AppCompatTextView statusView;

  public final RoundRectView frameView;

  public final PreviewView previewView;

  /**
   * frameView and overlayView are both RoundRectView, so swapping their argument positions would
   * still compile while binding the wrong view to frameView.
   */
  public ScannerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage, AppCompatTextView hintView,
      AppCompatImageView rightImage, LinearLayoutCompat layout,
      PreviewView previewView, RoundRectView frameView,
      RoundRectView overlayView, AppCompatTextView statusView,
      ViewfinderView viewfinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.hintView = hintView;
    this.rightImage = rightImage;
    this.previewView = previewView;
    this.frameView = frameView;
    this.statusView = statusView;
  }
}

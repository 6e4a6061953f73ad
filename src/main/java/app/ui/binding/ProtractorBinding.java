package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bravotra.mesurecore.view.ProtractorView;

public abstract class ProtractorBinding extends ViewDataBinding

{

  @NonNull
  public final ProtractorView protractorView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView btnReset;

  /**
   * Arguments arrive as the reset button (the layout's "clear"), protractor, then value text.
   * valueView is filled from the last TextView.
   */
  public ProtractorBinding(Object bindingComponent , View view , int lightOn , Space space1 , TextView titleView , ProtractorView protractorView , TextView textView2)
  {
    super(bindingComponent, view, lightOn);
    this.btnReset = titleView;
    this.protractorView = protractorView;
    this.valueView = textView2;
  }
}

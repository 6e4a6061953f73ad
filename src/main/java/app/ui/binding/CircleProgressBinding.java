/*
 * Declares the base binding for a circular progress screen whose constructor accepts its views,
 * among them a CircleSeekBar, two ProgressBars, an animation view and temperature, timer and
 * confirmation widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zaltevio.recognize.ui.view.CircleSeekBar;

public abstract class CircleProgressBinding extends ViewDataBinding {

    /**
     * Of its arguments, only the binding component, root view and observed-field count reach
     * ViewDataBinding; this class declares no fields for the views passed after them.
     */
    public CircleProgressBinding(Object bindingComponent, View view,
            int localFieldCount, AppCompatImageView alertIcon, ImageView checkIcon, AppCompatImageView circleIcon, LinearLayout circleLayout, ProgressBar circleProgress, AppCompatImageView closeIcon, CircleSeekBar circleSeeker, TextView confirmLabel, AppCompatTextView confirmText, AppCompatImageView confirmToggle, LinearLayout confirmationContainer, RelativeLayout contentLayout, ProgressBar progressRing, LottieAnimationView progressRingAnimation, AppCompatImageView settingsIcon, TextView subtitleText, AppCompatImageView successIcon, LinearLayout temperaturePanel, FrameLayout temperatureWrapper, TextView temperatureText, AppCompatTextView temperatureUnit, TextView timerLabel) {
        super(bindingComponent, view, localFieldCount);
    }


}

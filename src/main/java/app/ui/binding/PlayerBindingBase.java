/*
 * Abstract data-binding base for a layout with many views. Its constructor accepts those views and
 * a trailing int but passes only the component, root view and bindingId on to ViewDataBinding, and
 * it keeps no view fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerBindingBase extends ViewDataBinding {
    public PlayerBindingBase(Object component, View rootView, int bindingId,
                                AppCompatImageView playIcon, AppCompatImageView nextIcon,
                                AppCompatImageView previousIcon, LinearLayout progressLayout,
                                ProgressBar progressBar, SeekBar seekBar, AppCompatImageButton prevButton,
                                AppCompatImageButton nextButton, TextView trackTitle, TextView artistName,
                                AppCompatImageView cover, LinearLayout controlLayout,
                                RelativeLayout headerLayout, ProgressBar loadingBar,
                                AppCompatImageView volumeIcon, TextView currentTime, TextView totalTime,
                                LinearLayout bottomLayout, AppCompatImageView closeIcon,
                                LinearLayout detailLayout, FrameLayout frameLayout, TextView speedText,
                                TextView timerText, TextView volumeText, int flag) {
        // bindingId reaches ViewDataBinding as its local field count; none of the views nor flag
        // is stored here, so code that needs these views has to hold its own references to them.
        super(component, rootView, bindingId);
    }
}

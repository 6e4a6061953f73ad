/*
 * Holds a player control layout's buttons, mode group, seek bar, time text and pager for
 * subclasses, along with a click listener slot. The constructor only assigns the views it keeps.
 * Subclasses implement setClickListener, and getClickListener reads back mClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton playButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final ImageButton prevButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RadioGroup modeGroup;
    @NonNull
    public final SeekBar progressSeekBar;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ViewPager2 pager;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass or caller does;
     * getClickListener returns it as it is.
     */
    public View.OnClickListener mClickListener;

    /**
     * The five ImageButtons share one type, so swapping two of those arguments still compiles but
     * wires the wrong button.
     */
    public PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton backButton, ImageButton playButton, ImageButton nextButton,
        ImageButton prevButton, ImageButton closeButton, RadioButton loopOne, RadioButton loopAll,
        RadioGroup modeGroup, SeekBar progressSeekBar, TextView timeText, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.closeButton = closeButton;
        this.modeGroup = modeGroup;
        this.progressSeekBar = progressSeekBar;
        this.timeText = timeText;
        this.pager = pager;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

}

/*
 * Holds typed references to the views of one inflated layout that combines an audio player, a
 * video player, a search field, an item list and a row of labels, so screen code can reach each
 * view as a field instead of looking it up. A concrete subclass resolves the views and passes them
 * to the constructor in a fixed order, and the constructor copies a subset of them into final
 * fields. The click listener is the only bindable value: it is set through the abstract setter and
 * kept in a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.CustomAudioPlayer;
import com.zaltevio.recognize.ui.view.CustomToggleButton;
import com.zaltevio.recognize.ui.view.CustomVideoPlayer;
import com.zaltevio.recognize.ui.view.NullMenuEditText;

/**
 * Abstract because the rebinding steps and the listener setter belong to the concrete subclass for
 * this layout; this class only declares the view fields.
 */
public abstract class AudioVideoBinding extends ViewDataBinding {

    public final CustomAudioPlayer audioPlayer;

    public final RelativeLayout topBar;

    public final LinearLayout leftPanel;

    public final RelativeLayout centerLayout;

    public final LinearLayout rightPanel;

    public final NullMenuEditText searchInput;

    public final AppCompatEditText editInput;

    public final AppCompatImageView playIcon;

    public final AppCompatImageView pauseIcon;

    public final AppCompatImageView stopIcon;

    public final LinearLayout controlsLayout;

    public final RecyclerView itemList;

    public final LinearLayout footerLayout;

    public final CustomToggleButton toggleButton;

    public final AppCompatTextView firstLabel;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView fifthLabel;

    public final AppCompatTextView sixthLabel;

    public final TextView statusText;

    public final CustomVideoPlayer videoPlayer;
    /**
     * Not final and never assigned here, so it stays null until a setClickListener implementation
     * writes it.
     */
    public View.OnClickListener clickListener;

    /**
     * Arguments are matched only by position, so a caller must pass views in exactly this order;
     * buttonLayout, frameLayout, rightButtons, itemLayout and selectedLayout are accepted but kept
     * in no field.
     */
    public AudioVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomAudioPlayer audioPlayer, RelativeLayout topBar, LinearLayout leftPanel, RelativeLayout centerLayout, LinearLayout rightPanel, ConstraintLayout buttonLayout, NullMenuEditText searchInput, AppCompatEditText editInput, FrameLayout frameLayout, AppCompatImageView playIcon, AppCompatImageView pauseIcon, AppCompatImageView stopIcon, LinearLayout rightButtons, LinearLayout controlsLayout, RecyclerView itemList, LinearLayout itemLayout, LinearLayout selectedLayout, LinearLayout footerLayout, CustomToggleButton toggleButton, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView thirdLabel, AppCompatTextView fourthLabel, AppCompatTextView fifthLabel, AppCompatTextView sixthLabel, TextView statusText, CustomVideoPlayer videoPlayer) {
        // Java requires this call before any field is assigned; the base class records the binding
        // component, the root view and the count of observed local fields here.
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.topBar = topBar;
        this.leftPanel = leftPanel;
        this.centerLayout = centerLayout;
        this.rightPanel = rightPanel;
        this.searchInput = searchInput;
        this.editInput = editInput;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.stopIcon = stopIcon;
        this.controlsLayout = controlsLayout;
        this.itemList = itemList;
        this.footerLayout = footerLayout;
        this.toggleButton = toggleButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.statusText = statusText;
        this.videoPlayer = videoPlayer;
    }

    /**
     * The concrete subclass decides how the listener is stored and which views receive it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}

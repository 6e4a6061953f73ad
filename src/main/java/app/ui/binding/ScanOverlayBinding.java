/*
 * Holds the views of a scan overlay: back, close, camera, album and flash image views, several
 * relative-layout panels, a rounded card, an auto-sizing result text, text views and two dividers.
 * The constructor takes a long positional list of views and forwards the binding component, root
 * and flag count to ViewDataBinding. It keeps a subset of the views in final fields. A concrete
 * subclass supplies the views and decides through setClickListener how taps reach a listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.AutoTextView;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class ScanOverlayBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final AppCompatImageView closeButton;

    public final AppCompatImageView cameraButton;

    public final AppCompatImageView albumButton;

    public final AppCompatImageView flashButton;

    public final LinearLayout bottomPanel;

    public final AutoTextView resultText;

    public final RelativeLayout topPanel;

    public final RelativeLayout scanPanel;

    public final RelativeLayout framePanel;

    /**
     * RoundRectView comes from the shapeofview library; the field holds whatever instance the
     * subclass passes.
     */
    public final RoundRectView roundCard;

    public final RelativeLayout hintPanel;

    public final RelativeLayout controlPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView tipText;

    public final TextView countText;

    public final TextView timeText;

    public final TextView statusText;

    public final View leftDivider;

    public final View rightDivider;

    /**
     * Not final and starts as null, so unlike the view fields it can change after construction.
     */
    public View.OnClickListener mClickListener;

    /**
     * Fields are filled by argument position, not by name. Some fields take arguments with other
     * names: albumButton is set from the resultIcon argument and flashButton from groupDetail.
     * Moving either argument changes which view those fields hold.
     */
    public ScanOverlayBinding(Object bindingComponent, View root, int dirtyFlags, AppCompatImageView backButton, AppCompatImageView closeButton, AppCompatImageView cameraButton, AppCompatImageView albumButton, AppCompatImageView flashButton, AppCompatImageView resultIcon, AppCompatImageView extraButton, AppCompatImageView groupDetail, AppCompatImageView resultSuccessIcon, LinearLayout resultSuccessWrap, LinearLayout bottomPanel, AutoTextView resultText, RelativeLayout topPanel, RelativeLayout scanPanel, RelativeLayout framePanel, RoundRectView roundCard, RelativeLayout resultSuccess, RelativeLayout hintPanel, RelativeLayout controlPanel, TextView titleText, TextView subtitleText, TextView tipText, TextView cameraText, TextView countText, TextView flashText, TextView timeText, TextView statusText, TextView btnBack, TextView saveText, View leftDivider, View rightDivider) {
        super(bindingComponent, root, dirtyFlags);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.cameraButton = cameraButton;
        this.albumButton = resultIcon;
        this.flashButton = groupDetail;
        this.bottomPanel = bottomPanel;
        this.resultText = resultText;
        this.topPanel = topPanel;
        this.scanPanel = scanPanel;
        this.framePanel = framePanel;
        this.roundCard = roundCard;
        this.hintPanel = hintPanel;
        this.controlPanel = controlPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tipText = tipText;
        this.countText = countText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
    }

    /**
     * Abstract, so each concrete subclass decides how the listener is applied and whether it
     * schedules a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

/*
 * Abstract toolbar binding that holds eleven final view references and one mutable click listener
 * field. Subclasses must implement setClickListener to decide how that listener reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding4 extends ViewDataBinding {

    public final AppCompatImageView leftIcon;

    public final AppCompatImageButton btnCancel;

    public final AppCompatImageView btnHelp;

    /**
     * A plain TextView, unlike btnCancel, btnHelp and btnSure, which are image buttons or image
     * views.
     */
    public final TextView btnMeasureHelp;

    public final AppCompatImageButton btnSure;

    public final FrameLayout frameContainer;

    public final ImageView ivFreeOneTime;

    public final LinearLayout llFilterTitle;

    public final LinearLayout llLang;

    public final RelativeLayout llTop;

    public final AppCompatTextView subtitleText;

    /**
     * The only non-final field. Nothing in this class writes it, so its value depends on
     * subclasses.
     */
    public View.OnClickListener clickListener;

    /**
     * Thirteen views arrive by position, and callers must keep this order. The second FrameLayout and
     * the Space are accepted but not stored. Several neighbouring arguments share a type, so a shifted argument would bind
     * the wrong view without a cast error.
     */
    public ToolbarBinding4(Object obj, View view, int i10, AppCompatImageView leftIcon, AppCompatImageButton btnCancel, AppCompatImageView btnHelp, TextView btnMeasureHelp, AppCompatImageButton btnSure, FrameLayout frameContainer, FrameLayout sub, ImageView ivFreeOneTime, LinearLayout llFilterTitle, LinearLayout llLang, RelativeLayout llTop, AppCompatTextView subtitleText, Space space) {
        super(obj, view, i10);
        this.leftIcon = leftIcon;
        this.btnCancel = btnCancel;
        this.btnHelp = btnHelp;
        this.btnMeasureHelp = btnMeasureHelp;
        this.btnSure = btnSure;
        this.frameContainer = frameContainer;
        this.ivFreeOneTime = ivFreeOneTime;
        this.llFilterTitle = llFilterTitle;
        this.llLang = llLang;
        this.llTop = llTop;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so each subclass chooses how the listener is stored and which views receive it.
     */
    public abstract void setClickListener( View.OnClickListener onClickListener);
}

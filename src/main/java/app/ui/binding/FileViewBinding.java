/*
 * Exposes the views of a file preview screen: header texts, close, back and help icons, a
 * SuperFileView2 for the file content, and name, size and status texts in a footer. The concrete
 * subclass passes the views by position, and the constructor keeps a subset of them as final
 * fields. Clicks go through the listener set by the abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.SuperFileView2;

public abstract class FileViewBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView leftText;

    public final TextView rightText;

    public final AppCompatImageView closeIcon;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView helpIcon;

    public final SuperFileView2 fileView;

    public final AppCompatTextView nameText;

    public final AppCompatTextView sizeText;

    public final TextView dateText;

    public final LinearLayout footerLayout;
    /**
     * Stays null until the setClickListener implementation writes it.
     */
    public View.OnClickListener clickListener;

    /**
     * toolbarLayout, collapseIcon and the parameter named dateText are accepted but kept in no
     * field.
     */
    public FileViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView leftText, TextView rightText, RelativeLayout toolbarLayout, AppCompatImageView collapseIcon, AppCompatImageView closeIcon, AppCompatImageView backIcon, AppCompatImageView helpIcon, SuperFileView2 fileView, AppCompatTextView nameText, AppCompatTextView sizeText, AppCompatTextView dateText, TextView statusText, LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.helpIcon = helpIcon;
        this.fileView = fileView;
        this.nameText = nameText;
        this.sizeText = sizeText;
        // The dateText field is filled from the statusText argument, which matches the field's
        // TextView type rather than AppCompatTextView.
        this.dateText = statusText;
        this.footerLayout = footerLayout;
    }

    /**
     * The concrete subclass decides which of the stored views receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}

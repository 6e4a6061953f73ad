/*
 * Abstract data-binding base that exposes three text views and a click listener, and leaves it to
 * each concrete binding to apply a new listener through setClickListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    /**
     * Left non-final, unlike the view fields, so it can be replaced after construction.
     */
    public View.OnClickListener clickListener;
    /**
     * The image view argument is accepted but kept in no field; only the three text views are
     * stored.
     */
    public ClickableBinding(Object binding, View root,
                               int localFieldCount,TextView firstText, TextView secondText,
                               AppCompatImageView iconImage, TextView thirdText) {

        super(binding, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;

    }

    /**
     * Implementations receive the listener to attach; which views get it is decided by the
     * subclass.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

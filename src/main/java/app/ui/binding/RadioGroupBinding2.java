package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a titled group of three radio choices, plus a click handler.
 */
public abstract class RadioGroupBinding2 extends ViewDataBinding {
    @NonNull
    public final RadioButton rbChoice1;
    @NonNull
    public final RadioButton rbChoice2;
    @NonNull
    public final RadioButton rbChoice3;
    @NonNull
    public final RadioGroup rgLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setClickHandler is called.
     */
    @Nullable
    public View.OnClickListener mClickHandler;

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * rbChoice1 to rbChoice3 share a type. Their order here decides which button each field refers
     * to.
     */
    public RadioGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle, RadioButton rbChoice1, RadioButton rbChoice2, RadioButton rbChoice3
        , RadioGroup rgLayout, RelativeLayout stRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.rbChoice1 = rbChoice1;
        this.rbChoice2 = rbChoice2;
        this.rbChoice3 = rbChoice3;
        this.rgLayout = rgLayout;
    }

}

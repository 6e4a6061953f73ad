package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for four text fields; a subclass passes them in the order cId, cUserName, cType,
 * tvContent.
 */
public abstract class FourTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView cId;
    @NonNull
    public final TextView cUserName;
    @NonNull
    public final TextView cType;
    @NonNull
    public final TextView tvContent;

    /**
     * Arguments are stored strictly by position.
     */
    public FourTextBinding(@NonNull Object obj, @NonNull View view, int i,
                           TextView textView,
                           TextView textView2,
                           TextView textView3,
                           TextView textView4) {
        super(obj, view, i);
        this.cId = textView;
        this.cUserName = textView2;
        this.cType = textView3;
        this.tvContent = textView4;
    }
}

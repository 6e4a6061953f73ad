package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView btnOcr;

    /**
     * The first TextView becomes btnOcr and the last becomes tvDesc, with the image view passed
     * between them.
     */
    public TwoTextBinding3(@NonNull Object obj, @NonNull View view, int i,
                           TextView textView,
                           AppCompatImageView appCompatImageView,
                           TextView textView2) {
        super(obj, view, i);
        this.btnOcr = textView;
        this.tvDesc = textView2;
    }
}

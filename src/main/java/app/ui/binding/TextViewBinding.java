/*
 * Abstract base that exposes one TextView as a final field. A subclass sets it through the
 * constructor, which passes localFieldCount unchanged to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Textview 基类
 */
public abstract class TextViewBinding extends ViewDataBinding {
@NonNull
public final TextView textView;

    public TextViewBinding(Object bindingComponent, View root, int localFieldCount
                              , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}

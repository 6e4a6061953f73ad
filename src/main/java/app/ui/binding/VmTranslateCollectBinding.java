package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout vm_translate_collect, which the main DataBinderMapperImpl names: a row of the translation favourites
 * (TranslateCollectHolder): its check mark, the translation and the original text (slots 1-3 by tag, the root 0).
 */
public class VmTranslateCollectBinding extends ImageTextBaseBinding2 {
    public long mDirtyFlags = -1L;

    public VmTranslateCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private VmTranslateCollectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        icon.setTag(null);
        infoText.setTag(null);
        titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

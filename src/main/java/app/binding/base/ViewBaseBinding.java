/*
 * Base for bindings that expose a single view as rootView. Each of the nine constructor overloads
 * calls the ViewDataBinding constructor and stores its last argument. They differ only in
 * parameter type, so Java picks one at compile time from the argument's static type;
 * FragmentModuleBinding passes a RecyclerView and FooterNoMoreBinding a TextView. Because every
 * overload behaves the same, which one is chosen does not change the stored value.
 */
package app.binding.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.CropView;
import com.cylavio.wenldbanner.CylavioBanner;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ViewBaseBinding extends ViewDataBinding {

    /**
     * A bare null last argument matches several overloads and will not compile, so callers pass an
     * expression with a concrete view type.
     */
    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    /**
     * ImageButton and AppCompatImageView both extend ImageView, so an argument of either static
     * type resolves to its own, more specific overload rather than this one.
     */
    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CropView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CylavioBanner rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    public ViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, GPUImageView rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }

    /**
     * Typed Object because the overloads accept unrelated view types; FragmentModuleBinding casts
     * it back to RecyclerView before calling setTag.
     */
    public final Object rootView;
}

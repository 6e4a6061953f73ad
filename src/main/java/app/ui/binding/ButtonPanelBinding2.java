/*
 * Base for several button layouts, keeping their views in untyped Object fields so one class can
 * serve layouts whose views differ in type. Each constructor passes the binding component, root
 * and local field count to ViewDataBinding and stores its own subset of arguments. Callers cast a
 * field back to the type that the chosen constructor put there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zaltevio.recognize.ui.view.RotationLayout;
import com.zaltevio.recognize.ui.view.TouchLayout2;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final Object btnCamera;
    @NonNull
    public final Object btnCode;
    @NonNull
    public final Object btnShowLog;
    public Object btn_send;
    /** The presenter the button layouts bind (a SelectionListener for ConfirmButtonsBinding, a DialogCallback for ButtonPanelBinding3). */
    public Object contentView;

    public ButtonPanelBinding2(@NonNull Object bindingComponent, @NonNull View view, int localFieldCount, ImageView ivRed, RotationLayout ivScan, TextView ivHistory, TextView ivMuseum, TextView ivInput) {
        super(bindingComponent, view, localFieldCount);
        this.btnCamera = ivRed;
        this.btnCode = ivScan;
        this.btnShowLog = ivHistory;
        this.btn_send = ivInput;
    }

    /**
     * Differs from the constructor above only in taking a TouchLayout2 as the second view. Java
     * picks the overload from the static type the subclass passes.
     */
    public ButtonPanelBinding2(@NonNull Object bindingComponent, @NonNull View view, int localFieldCount, ImageView ivRed, TouchLayout2 ivScan, TextView ivHistory, TextView ivMuseum, TextView ivInput) {
        super(bindingComponent, view, localFieldCount);
        this.btnCamera = ivRed;
        this.btnCode = ivScan;
        this.btnShowLog = ivHistory;
        this.btn_send = ivInput;
    }

    /**
     * The order changes here: the fragment container lands in btnCamera, ivMuseum in btnCode and
     * the ScrollView in btn_send. So a field's runtime type depends on which constructor built the
     * object.
     */
    public ButtonPanelBinding2(@NonNull Object bindingComponent, @NonNull View view, int localFieldCount, AppCompatImageView ivHistory, FragmentContainerView mFragments, AppCompatImageView ivMuseum, TextView ivInput, ScrollView svContent) {
        super(bindingComponent, view, localFieldCount);
        this.btnShowLog = ivHistory;
        this.btnCamera = mFragments;
        this.btnCode = ivMuseum;
        this.btn_send = svContent;
    }

    /**
     * btn_send is not final and this overload does not assign it, so it keeps its default null.
     * Only the two buttons and the image are stored.
     */
    public ButtonPanelBinding2(@NonNull Object bindingComponent, @NonNull View view, int localFieldCount, Button pager, Button camera, AppCompatImageView load, AppCompatTextView saveicon, int viewVisible) {
        super(bindingComponent, view, localFieldCount);
        this.btnCamera = pager;
        this.btnCode = camera;
        this.btnShowLog = load;
    }
}

/*
 * Abstract binding that fits two different layouts through two constructors: one receives a
 * ConstraintLayout, the other a shadow layout. Both pass the root and field count to
 * ViewDataBinding and then store the chosen layout in the single container field. Since container
 * is typed Object, callers must cast it back to the class their constructor supplied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ShadowContainerBinding extends ViewDataBinding {
    // a ConstraintLayout or a ShadowLayout, depending on the constructor used
    public final Object container;

    /**
     * The ConstraintLayout, the first view argument, becomes container.
     */
    public ShadowContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, AppCompatImageView avatarImage
            , AppCompatImageView arrowImage, AppCompatTextView nicknameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Here the shadow layout, the third view argument, becomes container.
     */
    public ShadowContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView avatarInput, AppCompatImageView arrow
            , ShadowLayout parentLabel, TextView topHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = parentLabel;
    }
}

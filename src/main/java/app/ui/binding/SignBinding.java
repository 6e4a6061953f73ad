/*
 * Abstract binding base that stores an icon, five SignView instances and a RelativeLayout named
 * signContainer as final fields; it adds no behavior beyond keeping the views it is given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignBinding extends ViewDataBinding {
    public SignBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.AppCompatImageView iconView
            , com.zaltevio.recognize.ui.view.sign.SignView firstSign
            , com.zaltevio.recognize.ui.view.sign.SignView secondSign
            , com.zaltevio.recognize.ui.view.sign.SignView thirdSign
            , com.zaltevio.recognize.ui.view.sign.SignView fourthSign
            , com.zaltevio.recognize.ui.view.sign.SignView fifthSign
            , android.widget.RelativeLayout signContainer) {
        // Each argument goes into the field at the matching position, so swapping two SignView
        // arguments swaps which field names which view.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.firstSign = firstSign;
        this.secondSign = secondSign;
        this.thirdSign = thirdSign;
        this.fourthSign = fourthSign;
        this.fifthSign = fifthSign;
        this.signContainer = signContainer;
    }
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final com.zaltevio.recognize.ui.view.sign.SignView firstSign;
    public final com.zaltevio.recognize.ui.view.sign.SignView secondSign;
    public final com.zaltevio.recognize.ui.view.sign.SignView thirdSign;
    public final com.zaltevio.recognize.ui.view.sign.SignView fourthSign;
    public final com.zaltevio.recognize.ui.view.sign.SignView fifthSign;
    public final android.widget.RelativeLayout signContainer;

}

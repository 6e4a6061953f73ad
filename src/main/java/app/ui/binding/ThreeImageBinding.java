/*
 * Abstract binding that holds three image views in public final fields plus a mutable click
 * listener slot. The constructor maps my_btn_setting to iconFirst, btn_history to iconSecond and
 * btn_tuya to iconThird.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {
    public View.OnClickListener mClickListener;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    public ThreeImageBinding(Object dataBinding, View root, int localFieldCount
        , AppCompatImageView my_btn_setting, AppCompatImageView btn_history, AppCompatImageView btn_tuya
         ) {
        super(dataBinding, root, localFieldCount);
        this.iconFirst = my_btn_setting;
        this.iconSecond = btn_history;
        this.iconThird = btn_tuya;
    }

    /**
     * Implemented by the concrete subclass; this class itself never writes mClickListener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

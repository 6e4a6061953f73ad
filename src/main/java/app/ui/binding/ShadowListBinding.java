/*
 * Abstract binding holder for a list screen with a back button, a container, a shadow layout, a
 * RecyclerView and a title, plus a click-listener variable whose setter subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

public abstract class ShadowListBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final LinearLayout container;
    public final ShadowLayout shadowLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Declared but never assigned here, so it starts null.
     */
    public View.OnClickListener clickHandler;

    /**
     * container is the first LinearLayout argument and titleText the second TextView argument.
     */
    public ShadowListBinding(
            Object obj,
            View view,
            int i,
            LinearLayout linearLayout,
            AppCompatImageButton backButton,
            ShadowLayout shadowLayout,
            LinearLayout spacer,
            RecyclerView recyclerView,
            TextView titleSpacer,
            TextView titleText) {
        super(obj, view, i);
        this.container = linearLayout;
        this.backButton = backButton;
        this.shadowLayout = shadowLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(View.OnClickListener onClickListener);
}

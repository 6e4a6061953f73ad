/*
 * Abstract base binding whose constructor takes a root view and nine child views by position, but
 * passes only the first three arguments to ViewDataBinding and keeps no view references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardPanelBinding extends ViewDataBinding {

    public CardPanelBinding(Object obj, View view, int i10, ImageButton imageButton, TextView textView, TextView textView2, FrameLayout frameLayout, Space space, Space space2, ConstraintLayout top, ConstraintLayout constraintLayout, CardView cardView) {
        super(obj, view, i10);
    }
}

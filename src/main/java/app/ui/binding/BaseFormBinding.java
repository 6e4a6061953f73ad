/*
 * Abstract data-binding base whose two constructors accept two different view sets. The first
 * takes image buttons, radio buttons and a recycler view; the second takes text views, an image
 * button and linear layouts. A concrete binding picks the constructor that matches its layout and
 * passes views pulled from the array that mapBindings fills. ToolbarBinding3 does this with the
 * second constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseFormBinding extends ViewDataBinding {
    public BaseFormBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, AppCompatImageView appCompatImageView, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioGroup radioGroup, RelativeLayout relativeLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, i);
    }

    public BaseFormBinding(Object obj, View view, int i, TextView textView, ImageButton imageButton, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        // ToolbarBinding3 passes 0 as i, so ViewDataBinding tracks no observable local fields for
        // it.
        super(obj, view, i);
    }
}

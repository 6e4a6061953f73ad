/*
 * Abstract binding for a header with two icons, a title, an edit field, a header layout and a
 * results list. The constructor stores all six view arguments in public final fields under new
 * names. setClickListener is left for a concrete subclass, with mClickListener available to hold
 * the listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBarBinding2 extends ViewDataBinding {
    public View.OnClickListener mClickListener;

    public final AppCompatImageView iconLeft;

    public final AppCompatTextView titleText;

    public final AppCompatEditText searchInput;

    public final AppCompatImageView iconSearch;

    public final LinearLayoutCompat layoutSearch;

    public final RecyclerView recyclerResults;

    public SearchBarBinding2(Object dataBinding, View root, int localFieldCount
        , AppCompatImageView my_btn_logo, AppCompatTextView tv_title, AppCompatEditText et_title
        , AppCompatImageView img_serch, LinearLayoutCompat layout_header, RecyclerView recyclerView
         ) {
        super(dataBinding, root, localFieldCount);
        // Parameter and field names differ: my_btn_logo becomes iconLeft, img_serch becomes
        // iconSearch, and layout_header becomes layoutSearch.
        this.iconLeft = my_btn_logo;
        this.titleText = tv_title;
        this.searchInput = et_title;
        this.iconSearch = img_serch;
        this.layoutSearch = layout_header;
        this.recyclerResults = recyclerView;
    }

    /**
     * Declared abstract so callers can hand over a listener through this type, whichever subclass
     * is behind it.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

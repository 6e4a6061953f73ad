/*
 * Abstract binding base for a page with an icon, a recycler view, four text views and a nested
 * SearchItemBinding. All of them are final fields assigned once by the constructor, and setTitle
 * and setClickListener are left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPageBinding2 extends ViewDataBinding  {

    /**
     * These fields are public and mutable, unlike the view references, so they can be written
     * after construction.
     */
    public String mTitle;
    public View.OnClickListener mClickListener;

    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;

    public final AppCompatTextView firstText;
    public final SearchItemBinding headerLayout;
    public final AppCompatTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView titleText;

    public RecyclerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView left
        , AppCompatImageView mask
        , RecyclerView imageGroup
        , SearchItemBinding headerLayout
        , AppCompatTextView fileName
        , AppCompatTextView fileDesc
        , AppCompatTextView right) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names differ from the fields: mask becomes iconView, imageGroup becomes
        // recyclerView, fileName becomes firstText, fileDesc becomes secondText, right becomes
        // thirdText and left becomes titleText.
        this.iconView = mask;
        this.recyclerView = imageGroup;
        this.firstText = fileName;
        this.headerLayout = headerLayout;
        this.secondText = fileDesc;
        this.thirdText = right;
        this.titleText = left;
    }
    public abstract void setTitle(String title);
    public abstract void setClickListener(View.OnClickListener clickListener);
}

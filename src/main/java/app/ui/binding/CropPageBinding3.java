/*
 * Keeps typed references to the scan page's views, filled once by a subclass's constructor, plus a
 * click listener that the subclass handles through setClickListener. The view fields are final
 * while clickListener is not, so the listener can be replaced after inflation but the set of views
 * cannot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the multi-page scan page (fragment_multiple_image_ocr): a title bar (back, cancel,
 * select all, manage, title), the page grid and the bottom buttons (add, remove, recognize, ...),
 * named as the page's handlers read them.
 */
public abstract class CropPageBinding3 extends ViewDataBinding {
    /**
     * Not final and null until assigned; setClickListener is the declared way to change it.
     */
    public View.OnClickListener clickListener;
    public final LinearLayout rootLayout;
    /**
     * btnAdd, btnOcr, btnPdf, btnRemove and btnShare are typed as plain View, so any view type in
     * the layout fits, and callers that need widget methods must cast.
     */
    public final View btnAdd;
    public final AppCompatImageButton btnBack;
    public final TextView btnCancel;
    public final TextView btnCheck;
    public final View bottomDivider;
    public final AppCompatImageButton btnManager;
    public final View btnOcr;
    public final View btnPdf;
    public final View btnRemove;
    public final View btnShare;
    public final ConstraintLayout clBtnAdd;
    public final ConstraintLayout clBtnRemove;
    public final AppCompatImageView cornerIcon;
    public final AppCompatImageView previewIcon;
    public final RecyclerView recyclerView;
    public final RelativeLayout toolbar;
    public final TextView tvMiddle;
    public final TextView hintText;

    /**
     * Views are matched by position: six ConstraintLayout, seven AppCompatImageView and six plain
     * View arguments sit among the twenty-eight, so a swapped pair would still compile and callers
     * must keep this exact order.
     */
    public CropPageBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, View btnAdd, AppCompatImageButton btnBack, TextView btnCancel, TextView btnCheck, View bottomDivider, AppCompatImageButton btnManager, View btnOcr, View btnPdf, View btnRemove, View btnShare, ConstraintLayout clBtnAdd, ConstraintLayout extraLayout1, ConstraintLayout extraLayout2, ConstraintLayout extraLayout3, ConstraintLayout clBtnRemove, ConstraintLayout extraLayout4, AppCompatImageView extraIcon1, AppCompatImageView extraIcon2, AppCompatImageView cornerIcon, AppCompatImageView extraIcon3, AppCompatImageView extraIcon4, AppCompatImageView extraIcon5, AppCompatImageView previewIcon, RecyclerView recyclerView, RelativeLayout toolbar, TextView tvMiddle, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.btnAdd = btnAdd;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnCheck = btnCheck;
        this.bottomDivider = bottomDivider;
        this.btnManager = btnManager;
        this.btnOcr = btnOcr;
        this.btnPdf = btnPdf;
        this.btnRemove = btnRemove;
        this.btnShare = btnShare;
        this.clBtnAdd = clBtnAdd;
        this.clBtnRemove = clBtnRemove;
        this.cornerIcon = cornerIcon;
        this.previewIcon = previewIcon;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvMiddle = tvMiddle;
        this.hintText = hintText;
    }

    /**
     * Abstract, so the layout-specific subclass decides what a new listener triggers; this class
     * only declares the clickListener field it may hold.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}

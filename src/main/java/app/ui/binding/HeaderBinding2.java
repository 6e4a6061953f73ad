/*
 * Holds typed references to a header layout: a ConstraintLayout header with a title and several
 * text labels, check and more icons, three LinearLayout rows and a RelativeLayout. Subclasses
 * supply setClickListener, and mClickListener is the public field for that listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public final LinearLayout activity,list,code;
    public final RelativeLayout auto;
    public final AppCompatTextView desc,title,id,count,label,unit;
    public final AppCompatImageView check,more;
    public final ConstraintLayout header;

    public android.view.View.OnClickListener mClickListener;

    /**
     * Arguments go by position and some are renamed: button becomes count, activity1 becomes id
     * and summary becomes label. The remaining stored arguments keep their names.
     */
    public HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView title, ConstraintLayout header, ImageView night, AppCompatImageView check, AppCompatImageView more, LinearLayout activity,LinearLayout list,LinearLayout code, RelativeLayout auto, AppCompatTextView activity1, AppCompatTextView button, AppCompatTextView desc, AppCompatTextView summary, AppCompatTextView unit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.header = header;
        this.desc = desc;
        this.activity = activity;
        this.list = list;
        this.code = code;
        this.auto = auto;
        this.check = check;
        this.more = more;
        this.count = button;
        this.id = activity1;
        this.label = summary;
        this.unit = unit;
    }

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}

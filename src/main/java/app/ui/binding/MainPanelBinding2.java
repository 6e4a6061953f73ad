/*
 * Abstract binding base that keeps five text views as final fields, assigned once in the
 * constructor, and leaves setClickListener to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class MainPanelBinding2 extends ViewDataBinding  {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    public MainPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView headerImage
            , LinearLayout leftPanel
            , LinearLayout rightPanel
            , TextView header
            , TextView message
            , TextView left
            , TextView center
            , TextView name
            , TextView right) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters map to fields by position, not by name: header becomes firstText, left
        // becomes secondText, center becomes thirdText, right becomes fourthText and name becomes
        // fifthText.
        this.firstText = header;
        this.secondText = left;
        this.thirdText = center;
        this.fourthText = right;
        this.fifthText = name;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}

/*
 * Holds typed references to the views of a filter settings layout: radio groups and buttons for
 * edge choices, seek bars, a settings RecyclerView, text labels and an included title row bound
 * through SearchItemBinding. The constructor copies its arguments into final fields. Title and
 * click listener are set later through abstract setters that subclasses implement, and mTitle and
 * mClickListener are the public fields for those values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltevio.recognize.ui.view.TouchableSeekBar;

public abstract class FilterSettingsBinding extends ViewDataBinding {
    public final AppCompatTextView contrastText;
    public final LinearLayout contrastText1;
    public final LinearLayout contrastText2;
    public final RadioButton edge;
    public final RadioGroup edgeRadioGroup;
    /**
     * edge10 is an AppCompatRadioButton while the other edge buttons are plain RadioButtons, so a
     * change of widget type here must match the argument type in the constructor.
     */
    public final AppCompatRadioButton edge10;
    public final RadioButton edge12;
    public final RadioButton edge20;
    public final RadioButton edge21;
    public final RadioButton edge30;
    public final RecyclerView filterSettingList;
    public final RadioGroup pro;
    public final RadioGroup pro2;
    /**
     * Despite its name, seekBar holds a RelativeLayout container. The actual slider widgets are
     * seekBar2 and seekBarProgress.
     */
    public final RelativeLayout seekBar;
    public final TouchableSeekBar seekBar2;
    public final AppCompatSeekBar seekBarProgress;
    /**
     * titleLayout is a binding for an included layout, not a view, so its views are reached
     * through it, for example titleLayout.title and titleLayout.arrow.
     */
    public final SearchItemBinding titleLayout;
    public final AppCompatTextView brightnessText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView valueTextView;

    public final LinearLayoutCompat layoutSeekBarProgress;

    public String mTitle;
    public View.OnClickListener mClickListener;

    public FilterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatTextView contrastText, LinearLayoutCompat layoutSeekBarProgress, LinearLayout contrastText1, LinearLayout contrastText2,
                                    RadioButton edge, RadioButton radio_edge_two, RadioButton radio_edge_three, RadioButton radio_edge_four, RadioGroup edgeRadioGroup, AppCompatRadioButton edge10, AppCompatRadioButton edge11, RadioButton edge12,
                                    RadioButton edge20, RadioButton edge21, AppCompatRadioButton edge22, RadioButton edge30, AppCompatRadioButton edge31,
                                    RecyclerView filterSettingList, RadioGroup pro, RadioGroup pro2, RelativeLayout seekBar, TouchableSeekBar seekBar2, AppCompatSeekBar seekBarProgress, SearchItemBinding titleLayout,
                                    AppCompatTextView brightnessText, AppCompatTextView labelText, AppCompatTextView summaryText, AppCompatTextView valueTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contrastText = contrastText;
        this.layoutSeekBarProgress = layoutSeekBarProgress;
        this.contrastText1 = contrastText1;
        this.contrastText2 = contrastText2;
        // The edge field is filled from radio_edge_four, not from the argument named edge. Every
        // other field takes the argument of its own name.
        this.edge = radio_edge_four;
        this.edgeRadioGroup = edgeRadioGroup;
        this.edge10 = edge10;
        this.edge12 = edge12;
        this.edge20 = edge20;
        this.edge21 = edge21;
        this.edge30 = edge30;
        this.filterSettingList = filterSettingList;
        this.pro = pro;
        this.pro2 = pro2;
        this.seekBar = seekBar;
        this.seekBar2 = seekBar2;
        this.seekBarProgress = seekBarProgress;
        this.titleLayout = titleLayout;
        this.brightnessText = brightnessText;
        this.labelText = labelText;
        this.summaryText = summaryText;
        this.valueTextView = valueTextView;
    }

    /**
     * Abstract, so each generated implementation decides how a new title reaches the views.
     */
    public abstract void setTitle(String Title);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);

}

/*
 * Keeps the result screen's ten views as final fields, set once from the subclass's constructor
 * call. It also declares setViewModel for handing in the PhoneLoginActions. This class never
 * writes viewModel, so the field stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.hilt.PhoneLoginActions;

/**
 * Base of ProfileBinding (fragment_pdf_transform_result, the conversion result screen): the views the screen reads
 * and the actions it hands in. firstText opens the result, secondText saves to the album, thirdText and fourthText
 * share, firstIcon closes, secondIcon goes home.
 */
public abstract class ProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatTextView fourthText;
    @NonNull
    public final AppCompatTextView secondText;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView tvRecordName;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    public PhoneLoginActions viewModel;

    /**
     * The parameters arrive as the bar, the three icons, then the texts in the order fourth,
     * second, third, first, record name, title. The subclass must match this order: the five
     * AppCompatTextView parameters share a type, so a swap would still compile.
     */
    public ProfileBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout titleBar,
                              AppCompatImageView editIcon, AppCompatImageView firstIcon, AppCompatImageView secondIcon,
                              AppCompatTextView fourthText, AppCompatTextView secondText, AppCompatTextView thirdText,
                              AppCompatTextView firstText, AppCompatTextView tvRecordName, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.editIcon = editIcon;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.tvRecordName = tvRecordName;
        this.tvTitle = tvTitle;
    }

    /**
     * This is abstract, so each concrete binding decides how the actions are stored and applied. A
     * null argument is allowed.
     */
    public abstract void setViewModel(@Nullable PhoneLoginActions viewModel);
}

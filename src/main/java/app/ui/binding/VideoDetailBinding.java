/*
 * Abstract binding base for a detail screen. It exposes its audio player, video player, file view,
 * pager, toggle button and edit text, along with the surrounding layouts, cards, icons and labels,
 * as final fields assigned once in the constructor. Only setClickListener is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.ChildViewPager;
import com.zaltevio.recognize.ui.view.CustomAudioPlayer;
import com.zaltevio.recognize.ui.view.CustomToggleButton;
import com.zaltevio.recognize.ui.view.CustomVideoPlayer;
import com.zaltevio.recognize.ui.view.SuperFileView2;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class VideoDetailBinding extends ViewDataBinding  {

    /**
     * This field is public and mutable, unlike the view references, so it can be written after
     * construction.
     */
    public View.OnClickListener mClickListener;

    public final CustomAudioPlayer audioPlayer;
    public final LinearLayout extraComponent;
    public final ChildViewPager pager;
    public final FrameLayout iconLayout;
    public final LinearLayout rightLayout;
    public final LinearLayout bottomLayout;
    public final SuperFileView2 fileView;
    public final AppCompatTextView textA;
    public final TextView textB;

    public final LinearLayout leftLayout;
    public final LinearLayout centerLayout;
    public final FrameLayout middleLayout;
    public final AppCompatImageView iconA;
    public final AppCompatImageView iconB;
    public final AppCompatImageView iconC;
    public final CustomToggleButton toggleButton;
    public final RoundRectView cardA;
    public final RoundRectView cardB;
    public final RoundRectView cardC;
    public final TextView labelA;
    public final AppCompatTextView labelB;
    public final CustomVideoPlayer videoPlayer;

    public final AppCompatEditText inputText;

    /**
     * Arguments arrive in a fixed order, and many are stored under other names. A caller must
     * follow this parameter order, not the order in which the fields are declared.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomAudioPlayer audioPlayer
        , LinearLayout centerLayout
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , LinearLayout titleLayout
        , ConstraintLayout middleLayout
        , AppCompatEditText leftText
        , FrameLayout leftTextLayout
        , FrameLayout rightTextLayout
        , AppCompatImageView centerIcon
        , AppCompatImageView leftIcon
        , AppCompatImageView rightIcon
        , RoundRectView centerCard
        , RoundRectView leftCard
        , RoundRectView rightCard
        , SuperFileView2 fileView
        , CustomToggleButton text
        , AppCompatTextView centerText
        , AppCompatTextView leftLabel
        , TextView rightText
        , AppCompatTextView title
        , TextView person
        , CustomVideoPlayer videoPlayer
        , LinearLayout extraComponent
        , ChildViewPager web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.centerLayout = centerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        // titleLayout is stored as bottomLayout, leftTextLayout as middleLayout and
        // rightTextLayout as iconLayout.
        this.bottomLayout = titleLayout;
        this.middleLayout = leftTextLayout;
        // The edit text parameter leftText becomes inputText.
        this.inputText = leftText;
        this.iconLayout = rightTextLayout;
        // The center, left and right icons fill iconA, iconB and iconC in that order. The cards
        // are not in that order: left goes to cardB, center to cardA and right to cardC.
        this.iconA = centerIcon;
        this.iconB = leftIcon;
        this.iconC = rightIcon;
        this.cardB = leftCard;
        this.cardA = centerCard;
        this.cardC = rightCard;
        this.fileView = fileView;
        // The CustomToggleButton arrives as text and becomes toggleButton. centerText becomes
        // labelB, leftLabel becomes textA, rightText becomes textB and person becomes labelA.
        this.toggleButton = text;
        this.labelB = centerText;
        this.textA = leftLabel;
        this.textB = rightText;
        this.labelA = person;
        this.videoPlayer = videoPlayer;
        this.extraComponent = extraComponent;
        // The web parameter is the ChildViewPager, stored as pager.
        this.pager = web;
    }
    public abstract void setClickListener(View.OnClickListener clickListener);
}

/*
 * A play button for voice output that switches between a silent marker, a loading spinner and a
 * looping Lottie play animation. init inflates the child views and reads the is_normal attribute.
 * The loading and play methods then toggle visibility, the enabled state and the isLoading and
 * isPlaying flags that callers query. isNormal and isReverse, set through setIsNormal, choose the
 * icon tint and the animation file, and the static icon comes back whenever playback stops or
 * loading fails.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.hd.trans.R;
import com.hd.trans.ui.base.TransInit;

public class VoicePlayView extends FrameLayout {

    public LottieAnimationView animPlay;
    public ProgressBar progressPlay;
    public TextView icVoiceSilent;
    public View lyPlay;

    private boolean isPlaying = false;
    private boolean isLoading = false;
    private boolean isNormal;
    /**
     * isReverse is not read from attributes, so it stays false until setIsNormal passes a value.
     */
    private boolean isReverse;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_voice_play, null);
        animPlay = view.findViewById(R.id.anim_play);
        progressPlay = view.findViewById(R.id.progress_play);
        icVoiceSilent = view.findViewById(R.id.ic_voice_silent);
        lyPlay = view.findViewById(R.id.ly_play);
        addView(view);

        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VoicePlayView);
        // The attribute defaults to true, which gives the primary-colour style when the layout
        // leaves it out.
        this.isNormal = mTypedArray.getBoolean(R.styleable.VoicePlayView_is_normal, true);
        mTypedArray.recycle();

        // Applies the static icon and tint before any animation has been loaded.
        setIsNormal(isNormal, isReverse);
        // The Lottie animation repeats without end until it is stopped.
        animPlay.setRepeatCount(LottieDrawable.INFINITE);
    }

    /**
     * isReverse is checked only when isNormal is false, so only that combination loads the other
     * animation file.
     */
    private void setAnimation(boolean isNormal, boolean isReverse) {
        if (isNormal) {
            animPlay.setAnimation("voice_play.json");
        } else if (isReverse) {
            animPlay.setAnimation("yuyinblack2.json");
        } else {
            animPlay.setAnimation("voice_play.json");
        }
    }

    /**
     * Disabling hides the whole play area behind the silent marker and also disables the view
     * itself.
     */
    public void enablePlay(boolean enabled) {
        if (enabled) {
            icVoiceSilent.setVisibility(GONE);
            lyPlay.setVisibility(VISIBLE);
        } else {
            icVoiceSilent.setVisibility(VISIBLE);
            lyPlay.setVisibility(GONE);
        }
        setEnabled(enabled);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void loading() {
        isLoading = true;
        animPlay.cancelAnimation();
        animPlay.setVisibility(GONE);
        progressPlay.setVisibility(VISIBLE);
        setEnabled(false);
    }

    public void loadingComplete() {
        isLoading = false;
        animPlay.setVisibility(VISIBLE);
        progressPlay.setVisibility(GONE);
        setEnabled(true);
    }

    /**
     * Unlike loadingComplete, this leaves the view disabled and puts the static icon back, so the
     * button looks idle but cannot be pressed.
     */
    public void loadingFailed() {
        isLoading = false;
        setIsNormal(isNormal, isReverse);
        animPlay.setVisibility(VISIBLE);
        progressPlay.setVisibility(GONE);
        setEnabled(false);
    }

    /**
     * All three branches set the same image. Only isNormal false with isReverse true changes the
     * tint, to white instead of the primary colour.
     */
    public void setIsNormal(boolean isNormal, boolean isReverse) {
        this.isNormal = isNormal;
        this.isReverse = isReverse;
        if (isNormal) {
            animPlay.setImageResource(R.mipmap.voice_icon_home_play);
            animPlay.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        } else if (isReverse) {
            animPlay.setImageResource(R.mipmap.voice_icon_home_play);
            animPlay.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        } else {
            animPlay.setImageResource(R.mipmap.voice_icon_home_play);
            animPlay.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        }
    }

    public void startPlay() {
        // Hides the spinner and re-enables the view in case playback starts straight after
        // loading().
        loadingComplete();

        isPlaying = true;
        setAnimation(isNormal, isReverse);
        animPlay.playAnimation();
    }

    public void stopPlay() {
        loadingComplete();

        isPlaying = false;
        animPlay.cancelAnimation();
        // cancelAnimation leaves the current frame showing, so the static icon is put back and
        // progress is rewound to the start for the next play.
        setIsNormal(isNormal, isReverse);
        animPlay.setProgress(0);
    }

}

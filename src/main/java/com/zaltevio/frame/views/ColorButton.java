/*
 * Draws a button background in code from XML attributes. readAttributes copies colours, stroke,
 * per-corner radii and the disabled settings into public fields. updateBackground turns those
 * fields into one rounded GradientDrawable per state inside a StateListDrawable. A press, check,
 * select or disable colour of 0 counts as unset: the first three fall back to the normal colour,
 * and an unset disable colour becomes the normal shape under a translucent white layer. Changing a
 * field shows only after updateBackground runs again, which setStrokeColor does for the stroke
 * colour.
 */
package com.zaltevio.frame.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zaltevio.frame.R;

/*
 *     width="120dp"
 *     height="120dp"
 *
 *     radius="16dp"
 *      <corners android:radius="16dp"/>
 *
 *     need_press="true"
 *     normal_color="@color/c_think_red"
 *     press_color="@color/c_think_red2"
 *     <item android:state_pressed="true" android:drawable="@drawable/shape_think_red2"/>
 *
 *     need_disable="true"
 *     disable_color="@color/c_try_red70"
 *     disable_color不设置默认为当前按钮颜色
 *     <item android:state_enabled="false"   android:drawable="@drawable/shape3"/>
 *
 *     disable_alpha="0.7"
 *      整体透明度为0.7 (如若固定disable_color, 不会生效)
 *     stroke_width="2dp"
 *     stroke_color="#5afa235"
 *     每个圆角
 *   <corners android:bottomLeftRadius="90dp"
 * android:topLeftRadius="25dp"
 * android:topRightRadius="7dp"
 * android:bottomRightRadius="90dp"/>
 * */
public class ColorButton extends AppCompatButton {

    /**
     * For disableColor, pressColor, checkColor and selectColor a value of 0 means unset, and
     * updateBackground substitutes for it; normalColor 0 is painted as is.
     */
    public int disableColor = 0;
    public int pressColor = 0;
    public int normalColor = 0;
    public int checkColor = 0;
    public int selectColor = 0;
    public int strokeColor = 0;
    public int strokeWidth = 0;
    public int radius = 0;
    public int bottomRightRadius = 0;
    public int bottomLeftRadius = 0;
    public int topRightRadius = 0;
    public int topLeftRadius = 0;
    public boolean needDisable = true;
    public boolean needPress = true;
    /**
     * Alpha of the white layer laid over the normal shape when no disable colour is set; 0.8 gives
     * alpha 204 of 255.
     */
    public float disableAlpha = 0.8f;

    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Called from both constructors, so it is final: a subclass override would run before that
     * subclass's own fields were set.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ColorButton);
        needDisable = a.getBoolean(R.styleable.ColorButton_need_disable, true);
        needPress = a.getBoolean(R.styleable.ColorButton_need_press, true);
        disableColor = a.getColor(R.styleable.ColorButton_disable_color, disableColor);
        pressColor = a.getColor(R.styleable.ColorButton_press_color, pressColor);
        normalColor = a.getColor(R.styleable.ColorButton_normal_color, normalColor);

        checkColor = a.getColor(R.styleable.ColorButton_check_color, checkColor);
        selectColor = a.getColor(R.styleable.ColorButton_select_color, selectColor);

        strokeColor = a.getColor(R.styleable.ColorButton_stroke_color, 0);
        disableAlpha = a.getFloat(R.styleable.ColorButton_disable_alpha, disableAlpha);
        strokeWidth = a.getDimensionPixelSize(R.styleable.ColorButton_stroke_width, strokeWidth);
        radius = a.getDimensionPixelSize(R.styleable.ColorButton_radius, radius);
        // Each corner falls back to radius, so radius must be read first; e.g. radius 16px with
        // only top_left_radius 25px gives 25 for that corner and 16 for the other three.
        bottomRightRadius = a.getDimensionPixelSize(R.styleable.ColorButton_bottom_right_radius, radius);
        bottomLeftRadius = a.getDimensionPixelSize(R.styleable.ColorButton_bottom_left_radius, radius);
        topRightRadius = a.getDimensionPixelSize(R.styleable.ColorButton_top_right_radius, radius);
        topLeftRadius = a.getDimensionPixelSize(R.styleable.ColorButton_top_left_radius, radius);
        a.recycle();
        updateBackground();
    }

    public final void updateBackground() {
        // GradientDrawable takes eight values, an x and a y radius per corner, in the order
        // top-left, top-right, bottom-right, bottom-left; both radii of a corner get the same
        // value.
        float[] roundedRadius = new float[8];
        roundedRadius[0] = topLeftRadius;
        roundedRadius[1] = topLeftRadius;
        roundedRadius[2] = topRightRadius;
        roundedRadius[3] = topRightRadius;
        roundedRadius[4] = bottomRightRadius;
        roundedRadius[5] = bottomRightRadius;
        roundedRadius[6] = bottomLeftRadius;
        roundedRadius[7] = bottomLeftRadius;
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setColor(normalColor);
        normalDrawable.setCornerRadius(radius);
        // setCornerRadii must come after setCornerRadius, because setting the single radius
        // afterwards discards the per-corner array; the array is what shapes the corners.
        normalDrawable.setCornerRadii(roundedRadius);
        normalDrawable.setStroke(strokeWidth, strokeColor);


        GradientDrawable pressDrawable = new GradientDrawable();
        // With press_color unset, the pressed shape uses the normal colour, so pressing shows no
        // colour change.
        pressDrawable.setColor(pressColor == 0 ? normalColor : pressColor);
        pressDrawable.setCornerRadius(radius);
        pressDrawable.setCornerRadii(roundedRadius);
        pressDrawable.setStroke(strokeWidth, strokeColor);

        GradientDrawable checkDrawable = new GradientDrawable();
        checkDrawable.setColor(checkColor == 0 ? normalColor : checkColor);
        checkDrawable.setCornerRadius(radius);
        checkDrawable.setCornerRadii(roundedRadius);
        checkDrawable.setStroke(strokeWidth, strokeColor);

        GradientDrawable selectDrawable = new GradientDrawable();
        selectDrawable.setColor(selectColor == 0 ? normalColor : selectColor);
        selectDrawable.setCornerRadius(radius);
        selectDrawable.setCornerRadii(roundedRadius);
        selectDrawable.setStroke(strokeWidth, strokeColor);

        // Typed as Drawable so the branch below can replace it with a LayerDrawable.
        Drawable disableDrawable = new GradientDrawable();
        ((GradientDrawable) disableDrawable).setColor(disableColor);
        ((GradientDrawable) disableDrawable).setCornerRadius(radius);
        ((GradientDrawable) disableDrawable).setCornerRadii(roundedRadius);
        ((GradientDrawable) disableDrawable).setStroke(strokeWidth, strokeColor);
        // Example: a red normal colour and disable_alpha 0.8 give a white layer of alpha 204 over
        // the red shape, so the disabled button looks pale red; a set disable_color skips this,
        // and disable_alpha then has no effect.
        if (disableColor == 0) {
            GradientDrawable whiteDrawable = new GradientDrawable();
            whiteDrawable.setColor(Color.argb((int) (disableAlpha * 255), 255, 255, 255));
            whiteDrawable.setCornerRadius(radius);
            whiteDrawable.setCornerRadii(roundedRadius);
            whiteDrawable.setStroke(strokeWidth, strokeColor);
            Drawable[] layers = new Drawable[2];
            layers[0] = normalDrawable;
            layers[1] = whiteDrawable;
            disableDrawable = new LayerDrawable(layers);
        }

        // StateListDrawable uses the first entry whose states match, so the order sets priority:
        // disabled, then pressed, checked and selected; the empty set matches any state and must
        // stay last.
        StateListDrawable stateListDrawable = new StateListDrawable();
        // With needDisable false, a disabled button shows whichever later entry matches, usually
        // the normal shape.
        if (needDisable) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disableDrawable);
        }
        if (needPress) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);

        }
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectDrawable);
        stateListDrawable.addState(new int[]{}, normalDrawable);
        setBackground(stateListDrawable);
    }

    /**
     * Fields changed directly need an explicit updateBackground call before they show.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        updateBackground();
    }

}

/*
 * A RelativeLayout holding one image button and one text view, arranged by a location code and a
 * gravity code read from XML. initAttributes inflates the children, applies the styled image,
 * text, color, size and spacing, and then calls layoutByLocation, which rebuilds both children's
 * params and visibility. setText and setImageRes switch to a text-only or image-only layout, and
 * setTextOrImage chooses between them or hides the whole view. When the gravity code is 0,
 * onMeasure may add equal side padding to center an image-and-text row.
 */
package com.zaltevio.frame.views.title;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltevio.frame.R;

public class ImageTextView extends RelativeLayout {

    public ImageButton imageView;
    public TextView textView;

    /**
     * Location code from XML, defaulting to 7, which hides both children. layoutByLocation works
     * on its own argument and never updates this field, so onMeasure keeps using the XML value
     * even after setText or setImageRes.
     */
    public int viewLocation;
    /**
     * Image size in px from XML; a value of 0 becomes WRAP_CONTENT in initAttributes.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * Gravity code from XML, defaulting to 2. layoutByLocation reads it for cases 0, 4, 5 and the
     * default case; onMeasure acts only when it is 0.
     */
    public int childGravity = 2;
    /**
     * Gap in px between image and text, defaulting to 15 px, applied as a margin on whichever
     * child sits second.
     */
    public int drawablePadding;

    /**
     * Cached by onMeasure, and only when childGravity is 0.
     */
    public int textMeasuredWidth;
    public int imageMeasuredWidth;
    public int totalMeasuredWidth;

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // The children are inflated before any attribute is read. The casts require an ImageButton
        // with id imageView and a TextView with id textView in the layout.
        LayoutInflater.from(context).inflate(R.layout.common_view_imagetextview, this, true);
        imageView = (ImageButton) findViewById(R.id.imageView);
        textView = (TextView) findViewById(R.id.textView);


        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);
        viewLocation = ta.getInt(R.styleable.ImageTextView_viewLocation, 0x07);
        childGravity = ta.getInt(R.styleable.ImageTextView_childGravity, 2);
        // The gap uses getDimensionPixelSize, which rounds any non-zero value to at least one
        // pixel, while the image sizes below use getDimensionPixelOffset, which truncates.
        drawablePadding = ta.getDimensionPixelSize(R.styleable.ImageTextView_drawablePading, 15);

        imageWidth = ta.getDimensionPixelOffset(R.styleable.ImageTextView_imageWidth, 0);
        imageHeight = ta.getDimensionPixelOffset(R.styleable.ImageTextView_imageHight, 0);

        // A declared size of 0 cannot be told apart from a missing one, so both become
        // WRAP_CONTENT.
        if (imageWidth == 0)
            imageWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (imageHeight == 0)
            imageHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // tempRef is reused for the image resource, the text resource and the text size. A value
        // of 0 means the attribute is absent, and the text size is applied in px only when it is
        // positive.
        int tempRef = ta.getResourceId(R.styleable.ImageTextView_src, 0);
        if (tempRef != 0) {
            imageView.setImageResource(tempRef);
        }

        tempRef = ta.getResourceId(R.styleable.ImageTextView_text, 0);
        if (tempRef != 0) {
            textView.setText(tempRef);
        }

        ColorStateList textColor = ta.getColorStateList(R.styleable.ImageTextView_textColor);
        if (textColor != null) {
            textView.setTextColor(textColor);
        }

        tempRef = ta.getDimensionPixelSize(R.styleable.ImageTextView_textSize, 0);
        if (tempRef > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tempRef);
        }

        // Recycled after the last read, so any new attribute must be read above this line.
        ta.recycle();

        // Runs only after the children exist and every field is set, because the params use
        // imageWidth, imageHeight, childGravity and drawablePadding.
        layoutByLocation(viewLocation);
    }

    public final void layoutByLocation(int viewLocation) {

        // Code 7 hides both children and leaves their previous layout params in place.
        if (viewLocation == 7) {
            textView.setVisibility(RelativeLayout.GONE);
            imageView.setVisibility(RelativeLayout.GONE);
            return;
        }
        // New params are built on each call, so rules from an earlier location never carry over.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth,
                imageHeight);
        RelativeLayout.LayoutParams textParam = new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both children start visible; the image-only and text-only cases hide the other child
        // below.
        textView.setVisibility(RelativeLayout.VISIBLE);
        imageView.setVisibility(RelativeLayout.VISIBLE);

        switch (viewLocation) {
            // Image then text in a row, both vertically centered. Gravity 1 pins the text to the
            // right edge while the image stays at the left. Gravity 3 pins the text right with the
            // image just left of it. Any other gravity places the text right of the image after
            // drawablePadding.
            case 0:
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParam.addRule(RelativeLayout.CENTER_VERTICAL);
                switch (childGravity) {
                    case 1:
                        textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    case 3:
                        textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        textParam.setMargins(drawablePadding, 0, 0, 0);
                        imageParams.addRule(RelativeLayout.LEFT_OF, R.id.textView);
                        break;
                    default:
                        textParam.addRule(RelativeLayout.RIGHT_OF, R.id.imageView);
                        textParam.setMargins(drawablePadding, 0, 0, 0);
                        break;
                }
                break;
            // Image above text, both horizontally centered, with drawablePadding as the image's
            // bottom margin.
            case 2:
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParam.addRule(RelativeLayout.BELOW, R.id.imageView);
                imageParams.setMargins(0, 0, 0, drawablePadding);
                break;
            // Text above image, the mirror of case 2, with the gap as the image's top margin.
            case 3:
                imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                imageParams.addRule(RelativeLayout.BELOW, R.id.textView);
                imageParams.setMargins(0, drawablePadding, 0, 0);
                break;
            // Image only: gravity 2 aligns it left, 3 aligns it right, and any other value centers
            // it. setImageRes uses this case.
            case 4:
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                switch (childGravity) {
                    case 2:
                        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        break;
                    case 3:
                        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    default:
                        imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        break;
                }
                textView.setVisibility(RelativeLayout.GONE);
                break;
            // Text only, using the same gravity mapping as case 4. setText uses this case.
            case 5:
                textParam.addRule(RelativeLayout.CENTER_VERTICAL);
                imageView.setVisibility(RelativeLayout.GONE);
                switch (childGravity) {
                    case 2:
                        textParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        break;
                    case 3:
                        textParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    default:
                        textParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        break;
                }
                break;
            // Badge layout: the text gets a red point background and white 8 sp text and sits on
            // the image's top-right corner, while the image is centered with 30 px padding on its
            // top, right and bottom. These text styles remain after a later switch to another
            // location.
            case 6:
                imageView.setPadding(0, 30, 30, 30);// 调整红点位置
                textView.setBackgroundResource(R.drawable.shape_red_point);
                textView.setTextColor(0xFFFFFFFF);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                textParam.addRule(RelativeLayout.ALIGN_TOP, R.id.imageView);
                textParam.addRule(RelativeLayout.ALIGN_RIGHT, R.id.imageView);
                imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
            // Any other code, including 1, gives text then image in a row, the mirror of case 0.
            // Gravity 1 pins the image right, gravity 3 pins it right with the text just left of
            // it, and otherwise the image sits right of the text after drawablePadding.
            default:
                imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                textParam.addRule(RelativeLayout.CENTER_VERTICAL);
                switch (childGravity) {
                    case 1:
                        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        break;
                    case 3:
                        imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        imageParams.setMargins(drawablePadding, 0, 0, 0);
                        textParam.addRule(RelativeLayout.LEFT_OF, R.id.imageView);
                        break;
                    default:
                        imageParams.addRule(RelativeLayout.RIGHT_OF, R.id.textView);
                        imageParams.setMargins(drawablePadding, 0, 0, 0);
                        break;
                }
                break;
        }
        imageView.setLayoutParams(imageParams);
        textView.setLayoutParams(textParam);
    }

    public void setTextOrImage(String value, int resOrGravity){
        // Worked cases: ("", 0) hides this view; ("Back", 0) shows text only; any text with a
        // non-zero resource id shows that image only and ignores the text. Either setter makes a
        // hidden view visible again.
        if(TextUtils.isEmpty(value)&&resOrGravity==0){
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            if(resOrGravity==0){
                setText(value);
            } else {
                setImageRes(resOrGravity);
            }
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is balanced only for gravity code 0 and only for locations 0 and 1 of the field,
        // so after setText or setImageRes the XML location still decides.
        if (childGravity == 0) {
            textMeasuredWidth = textView.getMeasuredWidth();
            imageMeasuredWidth = imageView.getMeasuredWidth();
            totalMeasuredWidth = getMeasuredWidth();
            switch (viewLocation) {
                case 0:
                case 1:
                    int paddingTop = getPaddingTop();
                    int paddingBottom = getPaddingBottom();
                    // Each side receives half the space left over by the text, image and gap.
                    // Example: a 200 px total with 80 px text, a 24 px image and a 15 px gap gives
                    // (200 - 119) / 2 = 40 px. If the content is wider than the view, the result
                    // is negative.
                    int symmetryPadding = (totalMeasuredWidth -
                            (textMeasuredWidth + imageMeasuredWidth + drawablePadding)) / 2;
                    // Top and bottom padding are kept. The new side padding does not change the
                    // sizes already measured in this call.
                    setPadding(symmetryPadding, paddingTop, symmetryPadding, paddingBottom);
                    break;
            }
        }
    }

    /**
     * Sets the image and switches to the image-only layout, which hides the text.
     */
    public void setImageRes(int res) {
        imageView.setImageResource(res);
        layoutByLocation(4);
    }

    /**
     * Sets the text and switches to the text-only layout, which hides the image.
     */
    public void setText(String res) {
        textView.setText(res);
        layoutByLocation(5);
    }
}

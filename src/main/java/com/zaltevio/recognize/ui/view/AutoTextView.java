/*
 * Single-line text view that draws its own cached string with a private Paint instead of
 * TextView's layout, left-aligned at the start padding and vertically centred. With ellipsize mode
 * 1, text longer than maxLength is cut and followed by "...". onMeasure sizes wrap-content
 * dimensions from the paint's text bounds. setText and setTextColor keep the cache and paint in
 * step with TextView.
 */
package com.zaltevio.recognize.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaltevio.recognize.R;

public class AutoTextView extends AppCompatTextView {

    public String text;

    public int textColor;

    /**
     * Pixel size read from the attributes, defaulting to 20 px.
     */
    public int textSize;

    /**
     * Only the value 1 enables truncation; any other value draws the full text.
     */
    public int ellipsizeMode;

    /**
     * Character count kept before "...", default 8.
     */
    public int maxLength;

    /**
     * onDraw never calls super, so only this paint's size and colour reach the screen.
     */
    public Paint paint;

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.AutoTextView);

        text=typedArray.getString(R.styleable.AutoTextView_text);
        textColor=typedArray.getColor(R.styleable.AutoTextView_textColor,Color.BLACK);
        textSize=typedArray.getDimensionPixelSize(R.styleable.AutoTextView_textSize,20);
        ellipsizeMode=typedArray.getInteger(R.styleable.AutoTextView_ellipsizeMode,0);
        maxLength=typedArray.getInteger(R.styleable.AutoTextView_maxLength,8);

        typedArray.recycle();

        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(textColor);


    }

    /**
     * Returns the cached text, or "" when none is set.
     */
    public String getmText() {
        return text!=null?text:"";
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint.FontMetricsInt metric= paint.getFontMetricsInt();
        int bottom=metric.bottom;
        int top=metric.top;
        int baseline;

        // Offset from the view's middle to the baseline that centres the glyph box. Example: top
        // -30, bottom 8 gives 38/2-8 = 11, so a 100 px view draws at baseline 61.
        int baseY=(bottom-top)/2-bottom;
        baseline=getHeight()/2+baseY;

        if (ellipsizeMode==1){
            if(text!=null && text.length()>maxLength){
                // Example: with maxLength 8, a 10-character string draws its first 8 characters
                // plus "...".
                canvas.drawText( Intrinsics.stringPlus(text.substring(0,maxLength),"..."),getPaddingStart(),baseline,paint);
            }else{
                canvas.drawText(text!=null?text:"",getPaddingStart(),baseline,paint);
            }
        }else{
            canvas.drawText(text!=null?text:"",getPaddingStart(),baseline,paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode=MeasureSpec.getMode(widthMeasureSpec);
        int heightMode=MeasureSpec.getMode(heightMeasureSpec);

        int width=MeasureSpec.getSize(widthMeasureSpec);
        int height=MeasureSpec.getSize(heightMeasureSpec);

        // Only AT_MOST sizes are replaced; EXACTLY and UNSPECIFIED keep the spec size. Padding is
        // added to every size except an EXACTLY one.
        if (widthMode==MeasureSpec.AT_MOST){
            Rect contentRect=new Rect();
            Rect elipsizeRect=new Rect();
            String text=this.text!=null?this.text:"";

            if (ellipsizeMode==1){
                if(this.text!=null && this.text.length()>maxLength){
                    paint.getTextBounds(this.text,0,maxLength,contentRect);
                    paint.getTextBounds("...",0,3,elipsizeRect);
                }else{
                    paint.getTextBounds(text,0,text.length(),contentRect);
                }
            }else{
                paint.getTextBounds(text,0,text.length(),contentRect);
            }

            // The ellipsis rectangle is non-empty only in the truncating case; it then adds 5 px
            // of slack to the width.
            if (elipsizeRect.width()!=0){
                width=contentRect.width()+elipsizeRect.width()+5;
            }else{
                width=contentRect.width();
            }

        }

        if (heightMode==MeasureSpec.AT_MOST){
            String text=this.text!=null?this.text:"";

            Rect contentRect=new Rect();
            paint.getTextBounds(text,0,text.length(),contentRect);
            // Height always measures the whole text, even when the width was measured on the
            // truncated prefix.
            height=contentRect.height();
        }

        // 添加内边距
        if (widthMode!=MeasureSpec.EXACTLY){
            width += getPaddingStart() + getPaddingEnd(); // 水平内边距
        }
        if (heightMode!=MeasureSpec.EXACTLY){
            height += getPaddingTop() + getPaddingBottom(); // 垂直内边距
        }

        setMeasuredDimension(width, height);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Caches a String copy for drawing and measuring; requestLayout runs because a new length
        // can change the wrap-content width.
        this.text= text!=null?text.toString():null;

        requestLayout();
        invalidate();
    }

    @Override
    public void setTextColor(int color) {
        // The paint is updated too, because onDraw ignores TextView's own colour.
        super.setTextColor(color);
        this.textColor=color;
        paint.setColor(color);

        requestLayout();
        invalidate();
    }
}

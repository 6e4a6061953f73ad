/*
 * Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib, JitPack only, not served): the
 * one member the app calls, its constructor; it shows the image as a plain ImageView, without the
 * library's crop handles. The app's own HdCropImageView extends it.
 */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

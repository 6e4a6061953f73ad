package com.hd.rectificationlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hd.rectificationlib.R

/**
 * Settings-style row that inflates its own layout and fills the title, right text, left icon,
 * right arrow and divider from XML attributes. itemRight and setItem_right read and write the
 * right-hand text afterwards. Only the two-argument constructor inflates and finds the child
 * views. With the one-argument constructor item_right and title_text stay null, and the accessors'
 * !! then throws.
 */
class RectificationCommItemView : ConstraintLayout {
    private var item_right: TextView? = null
    var title_text: TextView? = null
        private set

    fun itemRight(): String {
        return item_right!!.text.toString()
    }

    fun setItem_right(rightText: String?) {
        item_right!!.text = rightText
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.rectification_comm_item_view, this)
        val item_image = findViewById<View>(R.id.item_image) as ImageView
        val img_nav = findViewById<View>(R.id.img_nav) as ImageView
        title_text = findViewById<View>(R.id.item_title) as TextView
        item_right = findViewById<View>(R.id.item_right) as TextView
        val cut_off_rule = findViewById<View>(R.id.cut_off_rule)
        // The typed array is read fully and recycled at the end, after the last attribute read.
        val attribute = context.obtainStyledAttributes(attrs, R.styleable.RectificationCommItemView)
        val titleText = attribute.getString(R.styleable.RectificationCommItemView_title_text)
        val rightText = attribute.getString(R.styleable.RectificationCommItemView_right_text)
        val rightIcon = attribute.getDrawable(R.styleable.RectificationCommItemView_right_icon)
        val leftIcon = attribute.getDrawable(R.styleable.RectificationCommItemView_icon)
        // show_rule defaults to false, so the divider is GONE and takes no space unless the XML
        // asks for it.
        val showRule = attribute.getBoolean(R.styleable.RectificationCommItemView_show_rule, false)
        if (showRule) {
            cut_off_rule.visibility = VISIBLE
        } else {
            cut_off_rule.visibility = GONE
        }
        // Without right_icon the default mipmap arrow is used, and it is set as a background, not
        // as the image.
        if (rightIcon != null) {
            img_nav.background = rightIcon
        } else {
            img_nav.setBackgroundResource(R.mipmap.rectification_icon_youj)
        }
        // A missing icon attribute gives null here, which leaves the left image empty.
        item_image.setImageDrawable(leftIcon)
        title_text!!.text = titleText
        item_right!!.text = rightText
        attribute.recycle()
    }
}

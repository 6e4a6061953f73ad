/*
 * Shows a card of four rows, each with an icon and label, for choosing the camera flash mode. The
 * first row shows the current mode, and tapping it opens or closes the list. Tapping another row
 * collapses the list, moves that row's mode to the front and notifies flashModeChangeListener.
 * setFlashMode keeps the current mode at index 0 and redraws every row from that order, so a row's
 * position, not a fixed mode, decides what it selects. Expanding and collapsing run through an
 * inflated transition timed by duration, and SavedState carries the expanded flag across
 * recreation.
 */
package com.zaltevio.recognize.ui.view.expandbutton

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.transition.Transition
import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.zaltevio.album.camerax.CameraLightMode
import com.zaltevio.recognize.R
import app.ui.binding.CardInfoBinding
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
// 闪光灯模式切换按钮
@SuppressLint("CustomViewStyleable")
class FlushModeButton : FrameLayout {
    private lateinit var binding: CardInfoBinding
    /**
     * Holds the four rows. setFlashMode compares its size with modes before redrawing.
     */
    private val expandableViews = ArrayList<View>()
    private var duration: Long = 0
    private var isExpanded = false
    private val transition: Transition
    /**
     * Ordered with the current mode at index 0, and row i displays modes[i].
     */
    private val modes = ArrayList<CameraLightMode>()
    /**
     * Built lazily from binding, so it is only read after the constructor has inflated the layout.
     * Index i pairs with textViewList[i] and modes[i].
     */
    private val imageViewList by lazy {
        arrayListOf(
            binding.iconFirst,
            binding.iconSecond,
            binding.iconThird,
            binding.iconFourth
        )
    }
    private val textViewList by lazy {
        arrayListOf(
            binding.labelOne,
            binding.labelTwo,
            binding.labelThree,
            binding.labelFour,
        )
    }

    var flashModeChangeListener: FlashModeChangeListener? = null

    /**
     * Constructor to create object from XML file
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Constructor to create object from XML file
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.card_info, this, true)
        // Initial order. The constructor never calls setFlashMode, so the rows are filled from
        // this list only once it is called.
        modes.addAll(arrayOf(CameraLightMode.OPEN, CameraLightMode.AUTO, CameraLightMode.CLOSE, CameraLightMode.ALWAYS))

        //Extracting styled attributes
        val types = context.obtainStyledAttributes(
            attrs, R.styleable.FloatingActionButtonExpandable,
            0, 0
        )
        // Defaults to 100 when the attribute is missing. This value becomes the transition
        // duration in updateLayoutVisibility.
        duration = types.getInteger(R.styleable.FloatingActionButtonExpandable_duration, 100).toLong()
        val colorId = ContextCompat.getColor(
            context,
            R.color.colorPrimary
        )
        val backgroud_color = types.getColor(R.styleable.FloatingActionButtonExpandable_background_color, colorId)
        val height = types.getDimensionPixelSize(
            R.styleable.FloatingActionButtonExpandable_height_expandable,
            resources.getDimensionPixelSize(R.dimen.fba_default_item_height)
        )
        isExpanded = types.getBoolean(R.styleable.FloatingActionButtonExpandable_expanded, true)
        types.recycle()

        binding.cardView.setCardBackgroundColor(backgroud_color)
        transition = TransitionInflater.from(context).inflateTransition(R.transition.expland_button_toggle)
        // Applies the starting state directly, without a transition. Later changes go through
        // updateLayoutVisibility.
        setExpanded(isExpanded)
        applyCornerRadius()

        expandableViews.clear()
        expandableViews.add(binding.rowOne)
        expandableViews.add(binding.rowTwo)
        expandableViews.add(binding.rowThree)
        expandableViews.add(binding.rowFour)
        // Row one always holds the current mode, so tapping it only opens or closes the list.
        binding.rowOne.setOnSingleClick {
            toggle()
        }
        binding.rowTwo.setOnSingleClick {
            // Index 1 is whatever mode is in the second slot right now. From OPEN, AUTO, CLOSE,
            // ALWAYS, choosing the third row (CLOSE) gives CLOSE, OPEN, AUTO, ALWAYS, and row two
            // then selects OPEN.
            collapseIfExpanded()
            selectMode(1)
        }
        binding.rowThree.setOnSingleClick {
            collapseIfExpanded()
            selectMode(2)

        }
        binding.rowFour.setOnSingleClick {
            collapseIfExpanded()
            selectMode(3)
        }
    }

    /**
     * The mode is read before setFlashMode reorders the list. The apply receiver keeps that same
     * mode for both calls, so the listener gets the tapped mode.
     */
    private fun selectMode(mode: Int) {
        modes[mode].apply {
            setFlashMode(this)
            flashModeChangeListener?.onFlashModeChanged(this)
        }
    }



    /**
     * Does nothing when already collapsed, so a row tap never opens the list.
     */
    private fun collapseIfExpanded(shouldExpandable: Boolean = true) {
        if (isExpanded) {
            isExpanded = false
            updateLayoutVisibility(shouldExpandable)
            updateSpacersVisibility(isExpanded)
        }
    }

    /**
     * Besides the spacers, the first row's label is shown only while expanded.
     */
    private fun updateSpacersVisibility(value: Boolean) {
        binding.spacerStart.setVisibleOrGone(value)
        binding.spacerEnd.setVisibleOrGone(value)
        binding.labelOne.setVisibleOrGone(value)
    }

    private fun toggle(shouldExpandable: Boolean = true) {
        isExpanded = !isExpanded
        updateLayoutVisibility(shouldExpandable)
        updateSpacersVisibility(isExpanded)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.isExpanded = isExpanded
        return savedState
    }

    /**
     * Used to save and restore instance data of the expandable fab
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Toggles only when the restored flag differs, so the change is animated with the
        // configured duration.
        if (state is SavedState) {
            val ss = state
            super.onRestoreInstanceState(ss.superState)
            if (isExpanded != ss.isExpanded) {
                toggle()
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Sets the button back background color
     */
    fun setBackgroundButtonColor(colorInt: Int) {
        binding.cardView.setCardBackgroundColor(colorInt)
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Sets the state of the views from expanded to collapsed based on the boolean value
     * @param shouldExpand
     */
    fun setExpanded(shouldExpand: Boolean) {
        isExpanded = shouldExpand
        binding.rowTwo.setVisibleOrGone(shouldExpand)
        binding.rowThree.setVisibleOrGone(shouldExpand)
        binding.rowFour.setVisibleOrGone(shouldExpand)
        updateSpacersVisibility(shouldExpand)
    }


    /**
     * Waits for the next layout pass, when this view's height is known, then removes itself so it
     * runs once per call. The radius is half this view's height, which rounds the ends fully.
     */
    private fun applyCornerRadius() {
        val vto = binding.cardView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.cardView.radius = (height / 2).toFloat()
            }
        })
    }

    private fun updateLayoutVisibility(shouldExpandable: Boolean) {
        // A zero duration makes the change effectively instant while still passing through
        // TransitionManager.
        transition.duration = if (shouldExpandable) duration else 0
        // beginDelayedTransition records the scene now and animates the visibility changes made
        // just below on the next frame.
        TransitionManager.beginDelayedTransition(binding.rootLayout.parent as ViewGroup, transition)
        applyCornerRadius()
        binding.rowTwo.setVisibleOrGone(isExpanded)
        binding.rowThree.setVisibleOrGone(isExpanded)
        binding.rowFour.setVisibleOrGone(isExpanded)
    }

    /**
     * Moves the mode to the front. For example, AUTO on OPEN, AUTO, CLOSE, ALWAYS gives AUTO,
     * OPEN, CLOSE, ALWAYS. Rows are rewritten only when modes and expandableViews have the same
     * size, and each row i then gets modes[i]'s label and icon.
     */
    fun setFlashMode(mode: CameraLightMode) {
        modes.remove(mode)
        modes.add(0, mode)
        if (modes.size == expandableViews.size) {
            modes.forEachIndexed { index, it ->
                val imageView: ImageView = imageViewList[index]
                val textView: TextView = textViewList[index]
                val imageId = when (it) {
                    CameraLightMode.OPEN -> {
                        textView.text = "开启"
                        R.mipmap.ic_flash_on_24
                    }
                    CameraLightMode.AUTO -> {
                        textView.text = "自动"
                        R.mipmap.ic_flash_auto_24
                    }
                    CameraLightMode.CLOSE -> {
                        textView.text = "关闭"
                        R.mipmap.ic_flash_off_24
                    }
                    CameraLightMode.ALWAYS -> {
                        textView.text = "常亮"
                        R.mipmap.ic_flashlight_24
                    }
                }
                imageView.setImageResource(imageId)
            }
        }
    }

    /**
     * Padding changes this view's height, so the corner radius is recomputed after the next
     * layout.
     */
    fun setPaddingInsideButton(padSize: Int) {
        binding.rootLayout.setPadding(padSize, padSize, padSize, padSize)
        applyCornerRadius()
    }
    /**
     * The SavedState can be used in this button component if it is required to save instance data.
     * 保存实例状态
     */
    class SavedState : BaseSavedState {
        var isExpanded = false

        /**
         * SavedState constructor
         */
        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads the flag as one byte, in the same order and width as writeToParcel.
         */
        constructor(`in`: Parcel) : super(`in`) {
            isExpanded = `in`.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (isExpanded) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface FlashModeChangeListener {
        fun onFlashModeChanged(mode: CameraLightMode)
    }
}

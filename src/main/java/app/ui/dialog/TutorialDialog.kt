/*
 * Builds a tutorial dialog from JsonData. It plays a looping Lottie animation from the data's
 * asset folder and shows the title, numbered list, button and subtitle only when each one has
 * content. The "not again" checkbox appears only when checked is true, and its changes go to
 * onNotAgainChanged.
 */
package app.ui.dialog

import app.ui.click2.ViewClickDispatcher
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BaseDialog
import app.ext.visibleOrGone
import app.ui.binding.LottieListBinding2
import com.airbnb.lottie.LottieDrawable
import com.zaltevio.recognize.R

class TutorialDialog(
    context: Context, data: JsonData,
    checked: Boolean = false,
    onClose: () -> Unit = {}
) : BaseDialog<LottieListBinding2>(context, LayoutInflater.from(context).inflate(R.layout.lottie_list2, null), false) {
    // The default does nothing; it must be assigned before the user toggles the box for changes to
    // be seen.
    var onNotAgainChanged: (Boolean) -> Unit = {}

    init {
        mDataBinding.animationView.run {
            // A height of 0 or less keeps the layout's own height; a height of 600 sets the view
            // to 600 px.
            if (data.height > 0) {
                layoutParams = layoutParams.apply {
                    height = data.height
                }
            }
            // Assets are read by convention: an assets value of "guide" loads images from
            // "guide/images/" and the animation from "guide/data.json".
            imageAssetsFolder = data.assets + "/images/"
            setAnimation(data.assets + "/data.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }

        mDataBinding.tvTitle.run {
            visibleOrGone = !TextUtils.isEmpty(data.title)
            setText(data.title)
        }

        mDataBinding.recyclerView.run {
            visibleOrGone = data.contentList.isNotEmpty()
            if (data.contentList.isNotEmpty()) {
                layoutManager = LinearLayoutManager(this.context)
                // The row at position 0 is numbered startNumIndex, and each later row counts up by
                // one.
                val listAdapter = NumberedItemBinder(data.startNumIndex)
                adapter = ImagePreviewAdapter(listAdapter)
                listAdapter.setItems(data.contentList)
            }
        }

        mDataBinding.btnStart.run {
            visibleOrGone = !TextUtils.isEmpty(data.btnText)
            setText(data.btnText)
            // The default onClose is empty, so unless the caller supplies one, the click action is
            // handed nothing to run.
            setOnClickListener(ViewClickDispatcher(this@TutorialDialog, onClose))
        }

        mDataBinding.subtitleView.run {
            visibleOrGone = !TextUtils.isEmpty(data.content)
            text = data.content
        }

        mDataBinding.checkBox.run {
            // checked only controls whether the box is shown; it does not set the box's checked
            // state.
            visibleOrGone = checked
            setOnCheckedChangeListener { _, isChecked -> onNotAgainChanged(isChecked) }
        }
    }
}

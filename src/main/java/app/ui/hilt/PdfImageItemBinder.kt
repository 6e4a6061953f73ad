/*
 * Binds each OCR result as a PDF page preview. The page box is sized from the PDF config or from
 * the image's own aspect ratio; the display image and watermark image load through Glide, and up
 * to five signatures are overlaid. config is shared by all rows. The mask buttons replace it with
 * a copy, call onMaskChanged, then refresh every row with the "updateMask" payload, which
 * bindItemWithPayloads handles by redrawing only the mask views. Image bounds are cached per crop
 * file, so later binds skip decoding.
 */
package app.ui.hilt

import android.graphics.BitmapFactory
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.base.appContext
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.common3.PaySource
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.SignBinding2
import com.bumptech.glide.Glide
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfDirection
import com.zaltevio.recognize.model.bean.RCPdfSize
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ui.helper.DisplayUtils

class PdfImageItemBinder(
    var config: RCPdfConfig = RCPdfConfig(),
    val waterMarkPath: String,
    val onMaskChanged: (Boolean) -> Unit,
) : BaseBindingActivity<RCOcrResultBean, ViewDataBinding>(R.layout.item_pdf_image) {

    /**
     * Page width is the screen width minus the q45 margin on each side. For example, a 1080 px
     * screen with a 45 px margin gives 990.
     */
    var itemWidth = DisplayUtils.screenWidth - appContext.resources.getDimensionPixelOffset(R.dimen.q45) * 2

    // Image bounds per crop file, read only once
    val sizeCache = mutableMapOf<String, Size>()

    /**
     * Swaps in the new config and refreshes rows through the payload path, so only their mask
     * views are redrawn.
     */
    fun updateConfig(config: RCPdfConfig) {
        this.config = config
        for (i in 0..itemCount) {
            notifyItemChangedWithPayload(i, "updateMask")
        }
    }

    /**
     * Unlike updateConfig, this reports all rows as inserted, so they go through a full bind that
     * also recomputes page height.
     */
    fun updateConfigAndRefresh(config: RCPdfConfig) {
        this.config = config
        notifyItemRangeInserted(0, itemCount)
    }

    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: RCOcrResultBean,
        position: Int,
        total: Int
    ) {
        (dataBinding as SignBinding2).apply {
            val isVip = SettingsStore.user.isVip()
            // Bounds are decoded once per crop file path. inJustDecodeBounds reads only the size,
            // so no bitmap is allocated. If decoding throws, a 200x200 fallback is cached.
            val size = sizeCache.getOrPut(data.cropFile) {
                try {
                    val options = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                        BitmapFactory.decodeFile(data.cropFile, this)
                    }
                    Size(options.outWidth, options.outHeight)
                } catch (e: Exception) {
                    Size(200, 200)
                }
            }
            bottomLayout.layoutParams = bottomLayout.layoutParams.apply {
                width = itemWidth
                // Height is picked in this order. Auto keeps the image's ratio; Horizontal uses
                // the paper's width over height; Vertical uses height over width; otherwise the
                // image's orientation picks between those two. Example with Auto: itemWidth 990
                // and a 1000x1500 image give 990*1500/1000 = 1485 in integer math.
                if (config.size == RCPdfSize.Auto){
                    height = itemWidth * size.height / size.width
                }else if (config.direction == RCPdfDirection.Horizontal) {
                    height = (config.size.width * itemWidth / config.size.height)
                } else if (config.direction == RCPdfDirection.Vertical) {
                    height = (config.size.height * itemWidth / config.size.width)
                } else if (size.width > size.height) {
                    height = config.size.width * itemWidth / config.size.height
                } else {
                    height = config.size.height * itemWidth / config.size.width
                }
            }

            // The display image skips both the disk and memory caches, so it is read again on each
            // bind instead of being served from a cache.
            Glide.with(toolSign)
                .load(data.displayImage)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(toolSign)

            Glide.with(clearView).load(waterMarkPath).into(clearView)

            // The ad mask layout follows haveAdMask. The upgrade button shows only on the first
            // page for non-VIP users. The text watermark shows only when config has a mask.
            topLayout.setVisibleOrGone(config.haveAdMask)
            tvTitle.setVisibleOrGone(false)
            buttonBack.setVisibleOrGone(!isVip && position == 0)
            watermarkView.setVisibleOrGone(config.mask != null)

            config.mask?.let {
                watermarkView.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }

            // Applying the user mask turns the ad mask off in a new config copy. Because config is
            // shared, every row's mask views are then refreshed.
            viewSave.setOnSingleClick {
                config = config.copy(
                    haveUserMask = true,
                    haveAdMask = false
                )
                onMaskChanged(true)
                for (i in 0..itemCount) {
                    notifyItemChangedWithPayload(i, "updateMask")
                }
            }

            buttonBack.setOnSingleClick {
                // The VIP page, with this page's mask as the pay source.
                PaySource.source = config.key + "_Mask"
                RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, root.context)
            }
            // Removing the user mask brings the ad mask back unless the user is VIP.
            clearView.setOnSingleClick {
                config = config.copy(
                    haveUserMask = false,
                    haveAdMask = !SettingsStore.user.isVip(),
                )
                onMaskChanged(false)
                for (i in 0..itemCount) {
                    notifyItemChangedWithPayload(i, "updateMask")
                }
            }

            // Five fixed signature slots, all with touch disabled. The first signs.size slots are
            // filled and shown; the rest are INVISIBLE, so they still take up layout space.
            // Signatures past the fifth are not shown.
            listOf(signView1, signView2, signView3, signView4, signView5).forEachIndexed { index, view ->
                view.setCanTouch(false)
                if (index < data.signs.size) {
                    view.setData(data.signs[index])
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Payload path: redraws only the mask-related views and leaves size, images and signatures as
     * they are. The payload contents are not checked.
     */
    override fun bindItemWithPayloads(
        dataBinding: ViewDataBinding,
        data: RCOcrResultBean,
        position: Int,
        total: Int,
        payloads: List<*>
    ) {
        val isVip = SettingsStore.user.isVip()
        (dataBinding as SignBinding2).apply {
            watermarkView.setVisibleOrGone(config.mask != null)
            config.mask?.let {
                watermarkView.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }
            topLayout.setVisibleOrGone(config.haveAdMask)
            tvTitle.setVisibleOrGone(false)
            buttonBack.setVisibleOrGone(!isVip && position == 0)
        }
    }

    /**
     * Mutable holder for decoded image bounds, used as the value type of sizeCache.
     */
    data class Size(var width: Int, var height: Int)
}

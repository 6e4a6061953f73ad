/*
 * Pager adapter that shows one full-size image per OCR result and opens a full-screen preview on
 * tap. Callers fill resultBeanList directly, and the page count follows its size. getItemPosition
 * returns POSITION_NONE, so the notifyDataSetChanged inside updateItem rebuilds every page instead
 * of keeping stale views.
 */
package com.zaltevio.recognize.ui.fragment

import android.support.v4.app.ActivityOptionsCompat
import androidx.viewpager.widget.PagerAdapter
import app.util.FontUtils
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.common3.ImageLoader
import app.ext.setOnSingleClick
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean

/**
 * ocr图片内容适配器
 */
class ImagePageAdapter(var activity: Activity) : PagerAdapter() {


    /** ocr识别结果数据 **/
    val resultBeanList: ArrayList<RCOcrResultBean> = ArrayList()


    override fun getCount(): Int {
        return resultBeanList.size
    }

    /**
     * Each page is a bare ImageView. It is added to the container and returned as the page key,
     * which isViewFromObject compares against the view itself.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        ImageLoader.load(imageView, resultBeanList[position].displayImage, R.drawable.ic_image_large_placeholder)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A tap starts a shared-element transition named "share" from the tapped image. It passes
        // the whole list plus this position, and request code 1000 sends the result back to the
        // activity.
        imageView.setOnSingleClick {
            val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, "share")
            FontUtils.navigateToFragment("/app/MultipleFullImagePreview")
                .withParcelableArrayList("list", resultBeanList)
                .withInt("index", position)
                .withOptionsCompat(options)
                .navigation(activity, 1000)
        }
        return imageView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The page key is the view itself, so removing it is enough.
        container.removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        //这一行需要加上，否则notifyDataSetChanged的时候不会刷新
        return PagerAdapter.POSITION_NONE
    }

    /***
     * 用新数据替换列表中与之相等的数据并刷新
     * @param ocrResultBean
     */
    fun updateItem(ocrResultBean: RCOcrResultBean) {
        //找不到相等的数据时不做处理
        val index = resultBeanList.indexOf(ocrResultBean)
        // indexOf depends on RCOcrResultBean's equality, and only the first matching entry is
        // replaced.
        if (index == -1) {
            return
        }
        resultBeanList[index] = ocrResultBean
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RCOcrResultBean? {
        // Negative or too-large positions, and any position on an empty list, return null instead
        // of throwing.
        return if (position in 0 until resultBeanList.size) {
            resultBeanList[position]
        } else null
    }

}

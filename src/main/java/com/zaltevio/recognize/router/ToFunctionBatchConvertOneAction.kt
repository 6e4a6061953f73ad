/*
 * Callback that closes the album screen and opens the batch image convert route with the convert
 * type info for index 6 and every selected path.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.model.bean.UIDataProvider

class ToFunctionBatchConvertOneAction(private val activity: AppCompatActivity) :
    Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(
        activity: Activity,
        list2: ArrayList<String>,
        isSelectedImage: Boolean
    ) {
        // finishWithExit receives the invoke parameter, which shadows the field; the navigation
        // below uses this.activity, the activity given at construction.
        AlbumHelper.finishWithExit(activity)
        FontUtils.navigateToFragment("/app/imageConvert")
            .withParcelable("paramOne",
                UIDataProvider.getImageConvertTypeInfo(6))
            .withStringArrayList("paramTwo", list2).navigation(this.activity)
    }
}

/*
 * Closes the album screen and opens the single image convert route with convert type index 9 and
 * the first selected path.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.model.bean.UIDataProvider

class ToFunctionSingleConvertFourAction(private val activity: AppCompatActivity) :
    Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(activity: Activity, list2: ArrayList<String>, it: Boolean) {
        AlbumHelper.finishWithExit(activity)
        // Only list2[0] is sent, so an empty list throws and any further paths are dropped.
        FontUtils.navigateToFragment("/app/singleImageConvert")
            .withParcelable("paramOne",
                UIDataProvider.getImageConvertTypeInfo(9))
            .withString("paramTwo", list2[0]).navigation(this.activity)
    }
}

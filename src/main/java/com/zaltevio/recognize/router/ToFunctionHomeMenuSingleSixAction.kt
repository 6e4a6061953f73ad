/*
 * Closes the album screen and opens the single image convert route with only the first selected
 * path. It uses convert type index 4 for menuExportImage2bjt and 2 for any other HomeMenu id.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider

class ToFunctionHomeMenuSingleSixAction(
    private val activity: AppCompatActivity,
    private val homeMenu: HomeMenu
) : Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(
        activity: Activity,
        list2: ArrayList<String>,
        it: Boolean
    ) {
        AlbumHelper.finishWithExit(activity)
        var position = 2
        when (homeMenu.id) {
            R.id.menuExportImage2bjt -> {
                position = 4
            }
        }
        // list2[0] throws IndexOutOfBoundsException when no path was selected, so callers must
        // pass at least one; any further paths are ignored.
        FontUtils.navigateToFragment("/app/singleImageConvert")
            .withParcelable("paramOne",
                UIDataProvider.getImageConvertTypeInfo(position))
            .withString("paramTwo", list2[0]).navigation(this.activity)
    }
}

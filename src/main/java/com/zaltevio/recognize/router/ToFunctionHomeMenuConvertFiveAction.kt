/*
 * Closes the album screen and opens the batch image convert route with every selected path. The
 * convert type index is chosen from the HomeMenu id, so one callback class serves several menu
 * entries.
 */
package com.zaltevio.recognize.router

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.util.FontUtils
import com.zaltevio.album.AlbumHelper
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.UIDataProvider

class ToFunctionHomeMenuConvertFiveAction(
    private val activity: AppCompatActivity,
    private val homeMenu: HomeMenu
) : Function3<Activity, ArrayList<String>, Boolean, Unit> {
    override fun invoke(
        activity: Activity,
        list2: ArrayList<String>,
        isSelectedImage: Boolean
    ) {
        // Runs before the type lookup; it finishes the invoke parameter activity, while navigation
        // later uses this.activity.
        AlbumHelper.finishWithExit(activity)

        // Map the home menu entry to its image convert type
        var position = 5
        // Example: menuExportImage2Word gives 3, and an id that matches none of the three branches
        // keeps the default of 5.
        when (homeMenu.id) {
            R.id.menuExportImage2Excel -> {
                position = 1
            }

            R.id.menuExportImage2Word -> {
                position = 3
            }

            R.id.menuExportImage2Pdf -> {
                position = 6
            }
        }
        FontUtils.navigateToFragment("/app/imageConvert")
            .withParcelable("paramOne",
                UIDataProvider.getImageConvertTypeInfo(position))
            .withStringArrayList("paramTwo", list2).navigation(this.activity)
    }
}

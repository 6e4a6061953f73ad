/*
 * Handles a menu selection on the ID-photo mask host by using the item's OCR type to choose
 * between changing the spec in place and opening another route. The four fixed-size types swap
 * idPhotoConfig.specInfo for a spec object. The four list types open /app/idPhotoSpecs with an int
 * argument from 0 to 3. The custom type opens /app/setIdPhotoSpec. Every other type does nothing,
 * and the selction position is never read.
 */
package com.zaltevio.recognize.ui.fragment.identification

import com.zaltevio.recognize.model.bean.CETSpecInfo
import com.zaltevio.recognize.model.bean.Menu
import com.zaltevio.recognize.model.bean.OneInchSpecInfo
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.ResumeSpecInfo
import com.zaltevio.recognize.model.bean.TwoInchSpecInfo
import app.hilt.fragment.IdPhotoMaskHostFragment
import app.scan.RouteNavigator
import app.util.FontUtils

internal class IdPhotoMaskMenuLambda(private val fragment: IdPhotoMaskHostFragment) :
    Function2<Menu, Int, Unit> {
    override fun invoke(
        t: Menu,
        selction: Int,
    ) {
        when (t.ocrType) {
            // Assigning specInfo is the whole effect here. No navigation happens, so the host
            // stays on screen with the new spec.
            RCOcrType.IdPhotoOneInch ->
                fragment.idPhotoConfig.specInfo = OneInchSpecInfo

            RCOcrType.IdPhotoTwoInch ->
                fragment.idPhotoConfig.specInfo = TwoInchSpecInfo

            RCOcrType.IdPhotoResume ->
                fragment.idPhotoConfig.specInfo = ResumeSpecInfo

            RCOcrType.IdPhotoCET ->
                fragment.idPhotoConfig.specInfo = CETSpecInfo

            RCOcrType.IdPhotoCommon -> {
                val index = IdPhotoMaskHostFragment.DEFAULT_SELECTION
                val activity = fragment.baseActivity
                // paramOne is the only thing that tells the four list types apart on the shared
                // route: 0 here, then 1, 2 and 3 below for PassPort, Test and Other.
                FontUtils.navigateToFragment("/app/idPhotoSpecs")
                    .withInt("paramOne", 0).navigation(activity)
            }

            RCOcrType.IdPhotoPassPort -> {
                val index = IdPhotoMaskHostFragment.DEFAULT_SELECTION
                val activity = fragment.baseActivity
                FontUtils.navigateToFragment("/app/idPhotoSpecs")
                    .withInt("paramOne", 1).navigation(activity)
            }

            RCOcrType.IdPhotoTest -> {
                val index = IdPhotoMaskHostFragment.DEFAULT_SELECTION
                val activity = fragment.baseActivity
                FontUtils.navigateToFragment("/app/idPhotoSpecs")
                    .withInt("paramOne", 2).navigation(activity)
            }

            RCOcrType.IdPhotoOther -> {
                val index = IdPhotoMaskHostFragment.DEFAULT_SELECTION
                val activity = fragment.baseActivity
                FontUtils.navigateToFragment("/app/idPhotoSpecs")
                    .withInt("paramOne", 3).navigation(activity)
            }

            RCOcrType.IdPhotoCustom -> {
                val index = IdPhotoMaskHostFragment.DEFAULT_SELECTION
                val activity = fragment.baseActivity
                // The custom type goes through RouteNavigator instead of FontUtils, and the
                // activity is passed both as the first argument and as the last one.
                RouteNavigator.navigate(
                    activity,
                    "context",
                    "/app/setIdPhotoSpec",
                    activity
                )
            }

            else -> {}
        }
    }
}

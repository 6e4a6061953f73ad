/*
 * Applies a loaded record to the fragment. It stores the record, fills the image list with its
 * results, shows its name as the title outside select mode and refreshes the all-done state. When
 * any result already has OCR, a stored preference decides whether the first-use guide dialog
 * appears, posted shortly afterwards on the recycler view.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.Gravity
import com.google.gson.reflect.TypeToken
import com.zaltevio.frame.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.dialog.OcrFirstGuideDialog
import app.ui.binding.CropPageBinding3
import app.capture.tasks.BoolPrefReader
import app.capture.tasks.FloatPrefReader
import app.capture.tasks.IntPrefReader
import app.capture.tasks.LongPrefReader
import app.settings.SettingsStore

internal class RecordLoadedHandler(private val owner: MultipleImageOcrFragment) :
    (RCOcrRecordBean) -> Unit {
    override fun invoke(it: RCOcrRecordBean) {
        owner.recordBean = it
        owner.getImageVm().setItems(it.ocrResult)
        // The check is for false explicitly, so a null select-mode value also leaves the title
        // unchanged.
        if (owner.selectMode.getValue() == false) {
            (owner.binding as CropPageBinding3).tvMiddle.text =
                owner.recordBean!!.recordName
        }
        owner.updateAllOcrDone()
        // hasOcr ends true if at least one result reports isHaveOcr; an empty result list leaves
        // it false and no guide is considered.
        var hasOcr = false
        for (item in it.ocrResult) {
            if (item.isHaveOcr) {
                hasOcr = true
            }
        }
        if (hasOcr) {
            // Reads the stored flag according to the type of the preference's default value
            val preference = SettingsStore.multipleItemOcrPreference
            val defaultValue: Any? = preference.defaultValue
            // The reader is chosen by the runtime type of the default; e.g. a Boolean default goes
            // to BoolPrefReader, the one typed branch that needs no cast.
            val showGuide: Boolean = if (defaultValue is Long) {
                LongPrefReader.read(defaultValue, preference.sharedPreferences(), preference.key) as Boolean
            } else if (defaultValue is String) {
                preference.sharedPreferences().getString(preference.key, defaultValue) as Boolean
            } else if (defaultValue is Int) {
                IntPrefReader.read(defaultValue, preference.sharedPreferences(), preference.key) as Boolean
            } else if (defaultValue is Boolean) {
                BoolPrefReader.read(defaultValue, preference.sharedPreferences(), preference.key)
            } else if (defaultValue is Float) {
                FloatPrefReader.read(defaultValue, preference.sharedPreferences(), preference.key) as Boolean
            } else if (!preference.sharedPreferences().contains(preference.key)) {
                defaultValue as Boolean
            } else {
                // With the key present, the stored string is parsed as JSON into a Boolean, with
                // the default serialized by the preference's Gson as the fallback.
                val json = preference.sharedPreferences()
                    .getString(preference.key, preference.gson().toJson(defaultValue))
                preference.gson().fromJson(json!!, object : TypeToken<Boolean>() {}.type)
            }
            if (showGuide) {
                (owner.binding as CropPageBinding3).recyclerView.postDelayed(
                    { showFirstGuide(owner) },
                    60
                )
            }
        }
    }

    companion object {
        /**
         * Shows the fragment's guide dialog centred with no offset, window alpha 0.6 and the
         * centre alpha animation style.
         */
        fun showFirstGuide(owner: MultipleImageOcrFragment) {
            val dialog: OcrFirstGuideDialog = owner.firstGuideDialog.value
            dialog.setWindowAlpha(0.6f)
            dialog.setAnimationStyle(R.style.CenterAnimAlphaStyle)
            dialog.showAtLocation(dialog.rootView, Gravity.CENTER, 0, 0)
        }
    }
}

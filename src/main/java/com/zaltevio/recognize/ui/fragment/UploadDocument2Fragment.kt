/*
 * Lets the user confirm a document for translation and pick its source and target languages before
 * starting. The file path, optional PDF password and recognition type come from the fragment
 * arguments, and the type also picks the title and icon. Each language is held in its own
 * LiveData, and its observer keeps the matching label in step. onBindingReady registers those
 * observers and then sets the defaults, so every later change, whether a swap or a wheel pick,
 * only writes a value. The finish button passes the arguments and the current languages to
 * RouterUtils.openQuickTransform.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.fragment.BindingFragment
import app.ui.binding.ToolbarBinding2
import app.util6.FileUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import ui.model.ItemBuilder
import ui.model.ViewItem
import java.io.File

@Route(path = "/app/uploadDoc2TranslateNew")
class UploadDocument2Fragment : BindingFragment<ToolbarBinding2>() {
    /**
     * Null only until onBindingReady sets the default, which is why every read in onViewClick
     * falls back to ZH or EN.
     */
    private val fromLanguage = MutableLiveData<RCTranLangType>()
    private val toLanguage = MutableLiveData<RCTranLangType>()

    /**
     * Falls back to DocumentsTranslate when the argument is missing or not set.
     */
    private val ocrType by lazy {
        arguments?.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.DocumentsTranslate
    }
    /**
     * Empty when the argument is missing, so the shown name is then empty too.
     */
    private val path by lazy {
        arguments?.getString("path") ?: ""
    }

    private val pdfPassword by lazy {
        arguments?.getString("pdf_password") ?: ""
    }

    /**
     * Types with no entry here fall back to the image-translate icon in onBindingReady.
     */
    private val mapOcr2Icon: HashMap<RCOcrType, Int> by lazy {
        val map = HashMap<RCOcrType, Int>()
        map[RCOcrType.ImportAudio2Translate] = R.mipmap.icon_menu_import_audio
        map[RCOcrType.VideoVoiceTranslate] = R.mipmap.icon_video_translate_live_voice
        map[RCOcrType.DocumentsTranslate] = R.mipmap.icon_menu_translate_image
        map[RCOcrType.PdfTranslate] = R.mipmap.file_type_pdf
        map[RCOcrType.ExcelTranslate] = R.mipmap.file_type_excel
        map[RCOcrType.PPTTranslate] = R.mipmap.file_type_ppt
        map[RCOcrType.TXTTranslate] = R.mipmap.file_type_txt
        map
    }

    override fun onBindingReady(dataBinding: ToolbarBinding2) {
        binding.setClickListener(this)

        binding.auto.setImageResource(mapOcr2Icon[ocrType] ?: R.mipmap.icon_menu_translate_image)
        binding.scan.text = FileUtils2.getNameWithoutExtension(File(path))

        observeLiveData(fromLanguage) {
            binding.allocTotal.setText(it.nameRes)
        }
        observeLiveData(toLanguage) {
            binding.progress.setText(it.nameRes)
        }
        // Set after the observers are registered so the labels are filled by the same observers
        // that handle later changes.
        fromLanguage.value = RCTranLangType.ZH
        toLanguage.value = RCTranLangType.EN

    }

    override fun getTitleConfig(): ViewItem? {
        return ItemBuilder(R.mipmap.icon_back, null)
                .createDraft(ocrType.des)
                .toItem()
    }

    override fun onViewClick(view: View) {
        if (view == binding.editGoods) {
            // swap source and target languages
            val from = fromLanguage.value ?: RCTranLangType.ZH
            // Both values are read before either is written, so ZH→EN becomes EN→ZH rather than
            // EN→EN.
            val to = toLanguage.value ?: RCTranLangType.EN

            fromLanguage.value = to
            toLanguage.value = from
        } else if (view == binding.allocTotal) {
            val from = fromLanguage.value ?: RCTranLangType.ZH

            // The wheel opens on the current choice, and its callback only writes the LiveData,
            // leaving the label update to the observer.
            TranslateLanguageWheel(from, false) {
                fromLanguage.value = it
            }.showDialog(baseActivity)
        } else if (view == binding.progress) {
            val to = toLanguage.value ?: RCTranLangType.EN

            TranslateLanguageWheel(to, false) {
                toLanguage.value = it
            }.showDialog(baseActivity)
        } else if (view == binding.finish) {
            val from = fromLanguage.value ?: RCTranLangType.ZH
            val to = toLanguage.value ?: RCTranLangType.EN

            // The languages passed are the ones shown at the moment of the tap.
            RouterUtils.openQuickTransform(
                    baseActivity,
                    ocrType,
                    path,
                    pdfPassword,
                    from,
                    to)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_doc_2
    }

}

/*
 * Chooses what to show for an OCR record and says which record types count as document work.
 * getOcrIconOrCover returns either a drawable resource id or the record's cover string, so callers
 * must handle both. isDocumentOcrType is a plain membership test over RCOcrType values.
 */
package app.common3

import android.text.TextUtils
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType

object OcrResources {
    /**
     * Returns an Int drawable id, or the cover String when one is set for a type not handled
     * above.
     */
    fun getOcrIconOrCover(bean: RCOcrRecordBean): Any {
        // Conversion, translation and audio types always get their fixed icon, even when the
        // record has a cover.
        return when (bean.ocrType) {
            RCOcrType.Pdf2Excel -> {
                R.drawable.icon_pdf_excel
            }

            RCOcrType.DocumentsTranslate, RCOcrType.PdfTranslate, RCOcrType.ExcelTranslate, RCOcrType.PPTTranslate, RCOcrType.TXTTranslate -> {
                R.drawable.icon_mini_translation_text
            }

            RCOcrType.Pdf2Word -> {
                R.drawable.icon_pdf_word
            }

            RCOcrType.Pdf2PPT -> {
                R.drawable.icon_pdf_ppt
            }

            RCOcrType.Pdf2Txt -> {
                R.drawable.icon_pdf_txt
            }

            RCOcrType.Pdf2Html -> {
                R.drawable.icon_pdf_html
            }

            RCOcrType.ImportAudio2Text -> {
                R.drawable.icon_mini_audio_convert_text
            }

            RCOcrType.ImportAudio2Translate -> {
                R.drawable.icon_mini_audio_translation
            }

            else -> {
                // TextUtils.isEmpty is true for null or empty, so the cover is used only when it
                // has text. Otherwise a type icon is chosen.
                if (TextUtils.isEmpty(bean.cover)) {
                    return when (bean.ocrType) {
                        RCOcrType.OFD2Image, RCOcrType.Pdf2Image, RCOcrType.CAD2Image -> {
                            R.drawable.icon_pdf_cover
                        }

                        RCOcrType.Word2Pdf -> {
                            R.drawable.icon_word_pdf
                        }

                        RCOcrType.Ppt2Pdf -> {
                            R.drawable.icon_ppt_pdf
                        }

                        RCOcrType.Excel2Pdf -> {
                            R.drawable.icon_excel_pdf
                        }

                        RCOcrType.CAD2PDF, RCOcrType.OFD2PDF -> {
                            R.drawable.icon_cad_pdf
                        }

                        RCOcrType.PDF2CAD, RCOcrType.CADChangeVersion -> {
                            R.drawable.icon_pdf_cad
                        }

                        else -> {
                            // Any other type without a cover gets the no-data placeholder.
                            R.drawable.date_nodata
                        }
                    }
                } else {
                    // Safe to assert here because the isEmpty check above ruled out null.
                    bean.cover!!
                }
            }
        }
    }

    /**
     * True for the listed types and for any type whose isDocumentsTranslate flag is set; false for
     * everything else.
     */
    fun isDocumentOcrType(ocrType: RCOcrType): Boolean {
        return ocrType == RCOcrType.Pdf2PPT ||
                ocrType == RCOcrType.Pdf2Word ||
                ocrType == RCOcrType.Pdf2Excel ||
                ocrType == RCOcrType.Pdf2Txt ||
                ocrType == RCOcrType.Pdf2Html ||
                ocrType == RCOcrType.Word2Pdf ||
                ocrType == RCOcrType.Ppt2Pdf ||
                ocrType == RCOcrType.Excel2Pdf ||
                ocrType.isDocumentsTranslate ||
                ocrType == RCOcrType.ImportAudio2Text ||
                ocrType == RCOcrType.VideoVoice2Text ||
                ocrType == RCOcrType.ImportAudio2Translate ||
                ocrType == RCOcrType.VideoVoiceTranslate ||
                ocrType == RCOcrType.PdfMerge ||
                ocrType == RCOcrType.PdfSplit ||
                ocrType == RCOcrType.PdfDecryption ||
                ocrType == RCOcrType.VoiceTranslate ||
                ocrType == RCOcrType.SimultaneousInterpretation
    }
}

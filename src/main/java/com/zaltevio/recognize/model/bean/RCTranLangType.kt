package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.R

/**
 * Languages of text translation: value is the code sent to the translation service (and stored
 * in the database), nameRes the name shown. AUTO (detect) is offered only as the source.
 */
enum class RCTranLangType(var value: String, var nameRes: Int) {
    AUTO("auto", R.string.tran_lang_auto),
    ZH("zh", R.string.tran_lang_zh),
    CHT("cht", R.string.tran_lang_cht),
    EN("en", R.string.tran_lang_en),
    JA("ja", R.string.tran_lang_ja),
    FR("fr", R.string.tran_lang_fr),
    TH("th", R.string.tran_lang_th),
    RU("ru", R.string.tran_lang_ru),
    DE("de", R.string.tran_lang_de),
    VI("vi", R.string.tran_lang_vi),
    SV("sv", R.string.tran_lang_sv),
    KO("ko", R.string.tran_lang_ko),
    EL("el", R.string.tran_lang_el),
    NL("nl", R.string.tran_lang_nl),
    PL("pl", R.string.tran_lang_pl),
    DA("da", R.string.tran_lang_da),
    FI("fi", R.string.tran_lang_fi),
    CS("cs", R.string.tran_lang_cs),
    HU("hu", R.string.tran_lang_hu),
    IT("it", R.string.tran_lang_it),
    PT("pt", R.string.tran_lang_pt),
    AR("ar", R.string.tran_lang_ar),
    ES("es", R.string.tran_lang_es),
    RO("ro", R.string.tran_lang_ro),
    ET("et", R.string.tran_lang_et),
    BG("bg", R.string.tran_lang_bg),
    SL("sl", R.string.tran_lang_sl),
    YUE("yue", R.string.tran_lang_yue);

    /** The language the text-to-speech service reads the text in; empty for AUTO, which names none. */
    val ttsLanguage: String
        get() = if (this == AUTO) "" else value
}

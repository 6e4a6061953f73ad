/*
 * Keeps three process-wide mutable strings. Every other property and function is an alias that
 * reads, and mostly also writes, one of them. Setting any alias therefore changes what every alias
 * of the same slot returns.
 */
package app.common3

import com.zaltevio.recognize.model.bean.RCOcrType

/**
 * 共享文本状态
 * Shared text state
 */
object OcrTextConstants {
    /** 主要文本内容 */
    var primaryText = ""
    
    /** 次要文本内容 */
    var secondaryText = ""
    
    /** 第三文本内容 */
    var tertiaryText = ""

    // The cashier entrance as the tracking callers name it: the entrance (primary), its detail
    // (secondary, cleared before a page event) and the source page (tertiary).
    var entrance: String
        get() = primaryText
        set(value) { primaryText = value }
    var primaryTxt: String
        get() = primaryText
        set(value) { primaryText = value }
    var entrancePath: String
        get() = primaryText
        set(value) { primaryText = value }
    var pageValue: String
        get() = primaryText
        set(value) { primaryText = value }
    /**
     * Although it sits among the primary aliases, page reads and writes tertiaryText.
     */
    var page: String
        get() = tertiaryText
        set(value) { tertiaryText = value }

    /**
     * These four writable names, plus subSource below, share secondaryText. OcrTextUtils reads
     * that slot to decide whether a hyphenated suffix appears.
     */
    var subEntrance: String
        get() = secondaryText
        set(value) { secondaryText = value }
    var secondaryTxt: String
        get() = secondaryText
        set(value) { secondaryText = value }
    var entranceDetail: String
        get() = secondaryText
        set(value) { secondaryText = value }
    var entranceExtra: String
        get() = secondaryText
        set(value) { secondaryText = value }

    /**
     * source, entranceSource, extra, extraText and extraTxt all write the same tertiaryText that
     * page and the read-only names below return.
     */
    var source: String
        get() = tertiaryText
        set(value) { tertiaryText = value }
    var entranceSource: String
        get() = tertiaryText
        set(value) { tertiaryText = value }
    var extra: String
        get() = tertiaryText
        set(value) { tertiaryText = value }
    var extraText: String
        get() = tertiaryText
        set(value) { tertiaryText = value }
    var extraTxt: String
        get() = tertiaryText
        set(value) { tertiaryText = value }
    /**
     * These are read-only aliases of tertiaryText and cannot be assigned.
     */
    val extraInfo: String get() = tertiaryText
    val position: String get() = tertiaryText
    val pageName: String get() = tertiaryText
    val pageFrom: String get() = tertiaryText
    val sourcePage: String get() = tertiaryText

    /**
     * JvmName is needed because the text properties already generate same-named JVM getters and
     * setters. Without the renaming, these signatures would clash with them.
     */
    @JvmName("primaryTextOf") fun getPrimaryText(): String = primaryText
    @JvmName("storePrimaryText") fun setPrimaryText(text: String) { primaryText = text }
    @JvmName("storeSecondaryText") fun setSecondaryText(text: String) { secondaryText = text }
    @JvmName("tertiaryTextOf") fun getTertiaryText(): String = tertiaryText

    /** The cashier entrance of a recognition function: its name. */
    fun entranceOf(ocrType: RCOcrType?): String = ocrType?.des ?: ""

    /**
     * All three forward to entranceOf, so a null type also gives an empty string.
     */
    fun getEntrance(ocrType: RCOcrType?): String = entranceOf(ocrType)
    fun forOcrType(ocrType: RCOcrType?): String = entranceOf(ocrType)
    fun of(ocrType: RCOcrType?): String = entranceOf(ocrType)

    var subSource: String
        get() = secondaryText
        set(value) { secondaryText = value }
    /**
     * channel is read-only and backed by tertiaryText.
     */
    val channel: String get() = tertiaryText
}

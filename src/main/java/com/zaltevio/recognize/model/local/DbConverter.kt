/*
 * Converts between stored primitive or JSON text values and the app's model types. Integer or
 * string codes are matched against enum constants, and JSON text is parsed into beans and lists
 * through one shared Gson instance. Each method stands alone, so no call order is required.
 */
package com.zaltevio.recognize.model.local

import android.graphics.PointF
import android.text.TextUtils
import com.bravotra.scancounter.bean.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.model.bean.CountStyle
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.DocumentTranslateLanguage
import com.zaltevio.recognize.model.bean.RCA4Image
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCFilter
import com.zaltevio.recognize.model.bean.RCImageSize
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.RCMask
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCRecordType
import com.zaltevio.recognize.model.bean.RCSignBean
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.bean.RCWordsPosition
import com.zaltevio.recognize.model.bean.RecognizeResult
import java.util.ArrayList
import java.util.UUID

class DbConverter {

    /**
     * Gson is built on the first access of gson and then reused by every parse method; the builder
     * gets no options, so default Gson settings apply.
     */
    private val gsonLazy = lazy { GsonBuilder().create() }
    val gson: Gson by gsonLazy

    /**
     * Scans all constants in declaration order; first throws NoSuchElementException when none has
     * this type, unlike findFilter, which falls back instead of throwing.
     */
    fun findFileType(type: Int) = RCFileType.values().first {
        it.type == type
    }

    // The last matching filter wins; unknown types fall back to the original filter.
    fun findFilter(type: Int) = RCFilter.values().lastOrNull {
        it.type == type
    } ?: RCFilter.Original

    /**
     * A null or empty string short-circuits to null before Gson is called, so a missing mask is
     * not an error; malformed non-empty JSON still makes Gson throw.
     */
    fun parseMask(maskStr: String?): RCMask? {
        if (maskStr == null || TextUtils.isEmpty(maskStr)) return null
        return gson.fromJson(maskStr, object : TypeToken<RCMask>() {}.type)
    }

    /**
     * Throws NoSuchElementException for an unknown value rather than returning a default.
     */
    fun findRecordType(value: Int) = RCRecordType.values().first {
        it.value == value
    }

    fun parseCustomFilter(src: String): CustomFilter {
        return gson.fromJson(src, object : TypeToken<CustomFilter>() {}.type)
    }

    fun parseA4Image(src: String): RCA4Image {
        return gson.fromJson(src, object : TypeToken<RCA4Image>() {}.type)
    }

    fun parseImageSize(src: String): RCImageSize {
        return gson.fromJson(src, object : TypeToken<RCImageSize>() {}.type)
    }

    fun parseStringList(data: String): List<String> {
        return gson.fromJson(data, object : TypeToken<List<String>>() {}.type)
    }

    fun parsePdfConfig(src: String): RCPdfConfig {
        return gson.fromJson(src, object : TypeToken<RCPdfConfig>() {}.type)
    }

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * RecognizeResult objects instead of generic maps.
     */
    fun parseRecognizeResults(src: String): List<RecognizeResult> {
        return gson.fromJson(src, object : TypeToken<List<RecognizeResult>>() {}.type)
    }

    fun parseResultList(src: String): ArrayList<Result> {
        return gson.fromJson(src, object : TypeToken<ArrayList<Result>>() {}.type)
    }

    // Signs stored without an id get a fresh random one.
    fun parseSignBeans(src: String): List<RCSignBean> {
        // onEach runs the check on every parsed element and returns that same list, so callers
        // receive the mutated instances.
        return gson.fromJson<List<RCSignBean>>(src, object :
            TypeToken<List<RCSignBean>>() {}.type).onEach {
                if (TextUtils.isEmpty(it.signId)) {
                    it.id = UUID.randomUUID().toString()
                }
        }
    }
    fun parseCountStyle(src: String): CountStyle {
        return gson.fromJson(src, object : TypeToken<CountStyle>() {}.type)
    }
    fun parseCameraWaterInfo(src: String): CameraWaterInfo {
        return gson.fromJson(src, object : TypeToken<CameraWaterInfo>() {}.type)
    }
    fun parseWordsPositions(src: String): List<RCWordsPosition> {
        return gson.fromJson(src, object : TypeToken<List<RCWordsPosition>>() {}.type)
    }
    /**
     * Together with findOcrType this forms the int mapping; findOcrType returns the earliest
     * constant with a matching value.
     */
    fun ocrTypeToValue(data: RCOcrType) = data.value
    fun findOcrType(value: Int) = RCOcrType.values().first {
        it.value == value
    }
    /**
     * String comparison is exact and case-sensitive; an unmatched code throws
     * NoSuchElementException, as do findLangType and findTranLangType.
     */
    fun findDocumentLanguage(src: String) = DocumentTranslateLanguage.values().first {
        it.value == src
    }

    fun findLangType(src: String) = RCLangType.values().first {
        it.value == src
    }
    fun findTranLangType(src: String) = RCTranLangType.values().first {
        it.value == src
    }

    fun parsePointList(src: String) = gson.fromJson<ArrayList<PointF>>(src, object : TypeToken<ArrayList<PointF>>() {}.type)

    /**
     * Counterpart of findRecordType, which reads this value back.
     */
    fun recordTypeToValue(data: RCRecordType) = data.value

    fun tranLangToValue(data: RCTranLangType) = data.value
}

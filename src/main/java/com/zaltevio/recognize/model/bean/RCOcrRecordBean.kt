/*
 * Holds one OCR record, either a file or a folder entry, with its recognition results, PDF and A4
 * image settings, sort data and user fields, and lets it cross process or component boundaries as
 * a Parcelable. The CREATOR's createFromParcel must read fields in exactly the order writeToParcel
 * writes them, including the nested result, PDF and image beans. The helper methods read ocrType
 * and ocrResult to build share text and to classify the record. Equality and hashing use only the
 * id.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.settings.SettingsStore
import java.util.UUID

/**
 * Defaults are evaluated at each construction: uid is read from SettingsStore, both times take the
 * current clock, and id gets a fresh random UUID, so two default-built records are never equal.
 */
data class RCOcrRecordBean(
    /** OCR记录名称 */
    var recordName: String = "",
    /** OCR类型 [RCOcrType] */
    var ocrType: RCOcrType = RCOcrType.CameraWords,
    /** 识别语言 [RCLangType]*/
    var langtype: RCLangType = RCLangType.CHN_ENG,
    /** 云同步状态 */
    var cloudState: Int = 0,
    /** 父级ID 默认当前目录 */
    var parentId: String = RCRecordConstant.CURRENT_PARENT_ID,
    /** Record Type [RCRecordType]*/
    var recordType: RCRecordType = RCRecordType.FILE,
    /** 用户id */
    var uid: String? = SettingsStore.user.uid,
    /** OCR创建时间 */
    var createTime: Long = System.currentTimeMillis(),
    /** 封面path */
    var cover: String? = "",
    /** 是否已读 */
    var isRead: Boolean = false,
    /** 是否多图识别 */
    var multigraph: Boolean = false,
    /** 唯一ID */
    var id: String = UUID.randomUUID().toString(),
    /** 文件夹子项个数 */
    var childSize: Int = 0,
    /** OCR识别结果集合 */
    var ocrResult: List<RCOcrResultBean> = arrayListOf(),
    /** Pdf configuration parameters */
    var pdfConfig: RCPdfConfig = RCPdfConfig(),
    /** A4 Image info */
    var a4Image: RCA4Image = RCA4Image(),
    /** 书签状态 默认false true已标记 */
    var isMarked: Boolean = false,
    /** 记录更新时间 */
    var updateTime: Long = System.currentTimeMillis(),
    /** 首字母 */
    var firstLetter: String = "",
    /** 排序code */
    var sortIndex: Int = SORT_INDEX_DEFAULT,
    /** 年级名称 */
    var gradeName: String = "",
    /** 科目名称 */
    var subjectName: String = "",
    /** Set while the record's conversion runs; not stored. */
    var isProcessing: Boolean = false
) : Parcelable {

    /** The record's first result (null when it has none), which one-file records are read through. */
    val firstResult: RCOcrResultBean?
        @JvmName("firstResultOrNull") get() = ocrResult.firstOrNull()

    /** getRecognitionResultString() as a property, for the callers that read it so. */
    val recognitionResultString: String?
        @JvmName("recognitionResultStringNow") get() = getRecognitionResultString()

    companion object {
        /** 默认排序码 */
        const val SORT_INDEX_DEFAULT = 0

        const val SORT_INDEX_ZLGNK = 1

        const val SORT_INDEX_SJCTK = 2

        const val SORT_INDEX_LGSCK = 3

        @JvmField
        val CREATOR: Parcelable.Creator<RCOcrRecordBean> =
            object : Parcelable.Creator<RCOcrRecordBean> {
                // Any string read with !! throws if a null arrives in that slot, and valueOf
                // throws IllegalArgumentException when the stored enum name no longer exists in
                // the enum.
                override fun createFromParcel(parcel: Parcel): RCOcrRecordBean {
                    val recordName = parcel.readString()!!
                    val ocrType = RCOcrType.valueOf(parcel.readString()!!)
                    val langtype = RCLangType.valueOf(parcel.readString()!!)
                    val cloudState = parcel.readInt()
                    val parentId = parcel.readString()!!
                    val recordType = RCRecordType.valueOf(parcel.readString()!!)
                    val uid = parcel.readString()
                    val createTime = parcel.readLong()
                    val cover = parcel.readString()
                    val isRead = parcel.readInt() != 0
                    val multigraph = parcel.readInt() != 0
                    val id = parcel.readString()!!
                    val childSize = parcel.readInt()
                    //OCR结果
                    val len = parcel.readInt()
                    val ocrResult = ArrayList<RCOcrResultBean>(len)
                    for (i in 0 until len) {
                        ocrResult.add(RCOcrResultBean.CREATOR.createFromParcel(parcel))
                    }
                    //PDF 配置
                    val pdfConfig = RCPdfConfig.CREATOR.createFromParcel(parcel)
                    //A4图片
                    val a4Image = RCA4Image.CREATOR.createFromParcel(parcel)
                    //书签
                    val isMarked = parcel.readInt() != 0
                    //记录更新时间
                    val updateTime = parcel.readLong()
                    //首字母
                    val firstLetter = parcel.readString()!!
                    //排序码
                    val sortIndex = parcel.readInt()
                    //年级
                    val gradeName = parcel.readString()!!
                    //科目
                    val subjectName = parcel.readString()!!
                    // Arguments are positional and isProcessing is left out, so an unparcelled
                    // record always has isProcessing false.
                    return RCOcrRecordBean(
                        recordName, ocrType, langtype, cloudState, parentId, recordType, uid, createTime,
                        cover, isRead, multigraph, id, childSize, ocrResult, pdfConfig, a4Image, isMarked,
                        updateTime, firstLetter, sortIndex, gradeName, subjectName
                    )
                }

                // Returns an array of nulls that the platform fills when it unparcels arrays of
                // records.
                override fun newArray(i: Int): Array<RCOcrRecordBean?> {
                    return arrayOfNulls(i)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: any field added, removed or moved here must change
     * createFromParcel the same way. Enums are written by name and booleans as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordName)
        parcel.writeString(ocrType.name)
        parcel.writeString(langtype.name)
        parcel.writeInt(cloudState)
        parcel.writeString(parentId)
        parcel.writeString(recordType.name)
        parcel.writeString(uid)
        parcel.writeLong(createTime)
        parcel.writeString(cover)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeInt(if (multigraph) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(childSize)
        //OCR结果集
        val len = ocrResult.size
        // The size goes before the items so the reader knows how many result beans to rebuild.
        parcel.writeInt(len)
        for (d in ocrResult) {
            d.writeToParcel(parcel, flags)
        }
        //PDF 配置
        pdfConfig.writeToParcel(parcel, flags)
        //A4 Image info
        a4Image.writeToParcel(parcel, flags)
        //书签
        parcel.writeInt(if (isMarked) 1 else 0)
        //记录更新时间
        parcel.writeLong(updateTime)
        //首字母
        parcel.writeString(firstLetter)
        //排序码
        parcel.writeInt(sortIndex)
        //年级
        parcel.writeString(gradeName)
        //科目
        parcel.writeString(subjectName)
    }

    /**
     * size is a result index, and -1 means every result. Example: with 3 results, size 1 gives
     * only ocrResult[1]'s text, while size 5 skips both branches and returns the initial empty
     * string. Object-recognition records use recognition strings, the others realTimeText.
     */
    fun getShareContent(size: Int = -1): String? {
        var shareContent: String? = ""
        if (size == -1) {
            shareContent = if (isObjectRecognition()) {
                getRecognitionResultString()
            } else {
                val builder = StringBuilder()
                ocrResult.forEach {
                    builder.append(it.realTimeText)
                }
                builder.toString()
            }
        } else if (size < ocrResult.size) {
            shareContent = if (isObjectRecognition()) {
                ocrResult[size].recognitionResultString
            } else {
                ocrResult[size].realTimeText
            }
        }
        return shareContent
    }

    /**
     * 添加ocrResultBean
     */
    fun addOcrResultBean(result: RCOcrResultBean) {
        // ocrResult is a read-only List held in a var, so += builds a new list and reassigns the
        // field. Anyone still holding the old list does not see the addition.
        ocrResult += result
    }

    /**
     * 获取第一个ocrResultBean
     */
    fun getFirstResult(): RCOcrResultBean? {
        // Gives the same result as the firstResult property.
        return if (ocrResult.isEmpty()) {
            null
        } else {
            ocrResult.first()
        }
    }

    /** isObjectRecognition() as a property, for the callers that read it so. */
    val isObjectRecognition: Boolean
        @JvmName("isObjectRecognitionNow") get() = isObjectRecognition()

    /**
     * 是否物体识别类型 万物识别  动植物等
     */
    fun isObjectRecognition(): Boolean {
        // Compares the numeric value field, not enum identity, against six object-recognition
        // types. Any other type returns false.
        return ocrType.value == RCOcrType.UniversalRecognition.value
                || ocrType.value == RCOcrType.FlowersRecognition.value
                || ocrType.value == RCOcrType.PlantRecognition.value
                || ocrType.value == RCOcrType.AnimalsRecognition.value
                || ocrType.value == RCOcrType.FruitsRecognition.value
                || ocrType.value == RCOcrType.VegetablesRecognition.value
    }

    /**
     * 获取识别结果item String
     */
    fun getRecognitionResultString(): String? {
        // Returns null for other record types or an empty list. Results whose recognition string
        // is null are skipped, so a list where every string is null gives an empty string, not
        // null.
        return if (!isObjectRecognition() || ocrResult.isEmpty()) {
            null
        } else {
            val stringBuilder = java.lang.StringBuilder()
            ocrResult.forEach {
                it.recognitionResultString?.let { it1 -> stringBuilder.append(it1) }
            }
            stringBuilder.toString()
        }
    }

    /** isIdPageType() as a property, for the callers that read it so. */
    val isIdPageType: Boolean
        @JvmName("isIdPageTypeNow") get() = isIdPageType()

    /**
     * 是否身份证 证件翻拍类ocr
     */
    fun isIdPageType(): Boolean {
        // This is a range check on the numeric values. Any type whose value lies between these two
        // counts, whether or not it is declared between them.
        return ocrType.value >= RCOcrType.PapersIdForeground.value
                && ocrType.value <= RCOcrType.PagersDriving.value
    }

    /**
     * 精简化 不需要ocr result的列表
     */
    fun asLite(): RCOcrRecordBean {
        // copy is shallow: only the result list is replaced, and objects such as pdfConfig and
        // a4Image are shared with the original record.
        return this.copy(ocrResult = arrayListOf())
    }

    /**
     * 图片转换PDF 存在密码
     */
    fun isPic2PDFAndHasPassword(): Boolean {
        // TextUtils.isEmpty is true for both null and empty, so either kind of password yields
        // false.
        return ocrType.value == RCOcrType.PicToPDF.value && !TextUtils.isEmpty(pdfConfig.password)
    }

    /**
     * 是否需要百科
     */
    fun isNeedBaike(): Boolean {
        // Unlike the other checks, this compares enum constants directly rather than their values.
        return ocrType == RCOcrType.OCR_CAI_PIN ||
                ocrType == RCOcrType.OCR_DIBIAO ||
                ocrType == RCOcrType.OCR_SHANG_BIAO ||
                ocrType == RCOcrType.OCR_CX
    }

    /**
     * Identity rests on id alone, replacing the data-class equality over all fields. Two records
     * with the same id but different names or results are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RCOcrRecordBean) return false
        if (id != other.id) return false
        return true
    }

    /**
     * Hashes only id so it stays consistent with equals in hash-based collections.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

}

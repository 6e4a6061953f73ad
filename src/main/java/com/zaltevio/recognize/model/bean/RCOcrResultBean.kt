/*
 * Holds one recognition record: its type and language, results in line and smart modes, image and
 * crop paths, translation languages, word boxes, signatures, counting data and filters. It is
 * Parcelable through a hand-written writeToParcel and a private constructor that reads the same
 * fields in the same order. Derived properties build the text to show: textContent prefers
 * selectContent, otherwise realContent, which joins the selected word boxes or falls back to the
 * mode's text field. Equality and hashing use only id, and the signature list is capped at five
 * entries.
 */
package com.zaltevio.recognize.model.bean

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.bravotra.scancounter.bean.Result
import com.solnero.dockitlib.model.ImageFilterModel

import java.util.UUID

import app.doodle.DrawConfig
import kotlinx.parcelize.parcelableCreator

/**
 * The parcel constructor passes these parameters by position, so adding, removing or reordering
 * one needs the same change there and in writeToParcel. The countStyle default is built from the
 * showType value passed to the same call.
 */
data class RCOcrResultBean constructor(
		var ocrType: RCOcrType = RCOcrType.CameraWords,
		var langType: RCLangType = RCLangType.CHN_ENG,
		var fileType: RCFileType = RCFileType.TXT,
		/**
		 * 识别id
		 */
		var recordId: String,
		/**
		 * 识别结果（多行模式）
		 */
		var txtContentLine: String? = "",

		/**
		 * 识别结果（智能模式）
		 */
		var txtContentSmart: String? = "",

		var taskTag: String? = "",

		/**
		 * 识别结果下载链接
		 */
		var downloadUrl: String? = "",

		/**
		 * 抠除印章文件
		 */
		var downloadFile: String? = "",

		/**
		 * 解压路径
		 */
		var unZipDir: String = "",

		/**
		 * 是否多行
		 */
		var isLine: Boolean = false,

		/**
		 * 原始图片
		 */
		var originalFile: String = "",

		/**
		 * 历史裁剪图片，手动多边形裁剪
		 */
		var cropFile: String = "",

		/**
		 * 裁剪坐标
		 */
		var points: ArrayList<PointF> = ArrayList(),

		/**
		 * 图片翻译 原文语言
		 */
		var tranLangType: RCTranLangType = RCTranLangType.AUTO,

		/**
		 * 图片翻译 译文语言
		 */
		var translateLangType: RCTranLangType = RCTranLangType.EN,

		/**
		 * 文档翻译-原文语言
		 */
		var preDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.ZH,

		/**
		 * 文档翻译-目标语言
		 */
		var postDocumentTranslateLanguage: DocumentTranslateLanguage = DocumentTranslateLanguage.EN,

		var translateContent: String = ""
		,

		/**
		 * 旋转角度
		 */
		var rotate: Int = 0,

		/**
		 * 编辑模式  裁剪全图 / 原图大小
		 */
		var isCropAll: Boolean = !RCRecordConstant.isAutoCrop(),

		var filter: RCFilter = RCFilter.Original,

		/**
		 * 水印文字
		 */
		var waterWords: String = "",

		/**
		 * 擦除到的位置信息框值
		 */
		var wordsPosition: MutableList<RCWordsPosition> = ArrayList(),

		/**
		 * 物体识别场景
		 */
		var objectRecognitionScene: String = "advanced_general",

		/**
		 * 物体识别结果
		 */
		var objectRecognitionResult: List<RecognizeResult> = ArrayList(),

		/**
		 * 当前选中文字
		 */
		var selectContent: String = "",

		/**
		 * 是否开启手写体模式
		 */
		var isHandWrite: Boolean = false,

		/**
		 * 手写体-是否竖排
		 */
		var isVerticalWords: Boolean = RCRecordConstant.IS_VERTICAL_WORDS,

		/**
		 * 图片宽高
		 */
		var imageSize: RCImageSize = RCImageSize(0, 0, 0, 0, 0f),

		var sortIndex: Int = 0,

		/**
		 * 唯一id
		 */
		var id: String = UUID.randomUUID().toString(),

		/**
		 * 去水印
		 */
		var mask: RCMask? = null,

		/**
		 * 签名列表
		 */
		var signs: MutableList<RCSignBean> = ArrayList(),

		var scanCountList: ArrayList<Result> = arrayListOf(),

		var showType: Int = 0,

		var countStyle: CountStyle = CountStyle(showType = showType),

		var countJson: String = "",

		var cameraWaterInfo: CameraWaterInfo = CameraWaterInfo(),

		var customFilter: CustomFilter = CustomFilter(),

		var imageFilter: Int = ImageFilterModel.FilterOriginal.code,

		var isDemo: Boolean = false,
) : Parcelable {
	// These body properties are outside the primary constructor, so copy() does not carry them and
	// writeToParcel does not write them; after a parcel round trip they are back at their
	// defaults.
	var erasePageDrawConfig: DrawConfig? = null
	var isLongPicture: Boolean = false
	var correctedText: String = ""
	var tempText: String = ""

	// Each read must match the write at the same position in writeToParcel. Any shift corrupts
	// every later field, and an enum name that no longer exists makes valueOf throw.
	private constructor(parcel: Parcel) : this(
			RCOcrType.valueOf(parcel.readString()!!),
			RCLangType.valueOf(parcel.readString()!!),
			RCFileType.valueOf(parcel.readString()!!),
			parcel.readString()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readString()!!,
			parcel.readString()!!,
			ArrayList<PointF>().apply {
				// The count is read once as the range end, before any PointF, which matches
				// writeInt(points.size) followed by writeParcelable for each point.
				for (i in 0 until parcel.readInt()) {
					add(parcel.readParcelable<PointF>(RCOcrResultBean::class.java.classLoader)!!)
				}
			},
			RCTranLangType.valueOf(parcel.readString()!!),
			RCTranLangType.valueOf(parcel.readString()!!),
			DocumentTranslateLanguage.valueOf(parcel.readString()!!),
			DocumentTranslateLanguage.valueOf(parcel.readString()!!),
			parcel.readString()!!,
			parcel.readInt(),
			parcel.readInt() != 0,
			RCFilter.valueOf(parcel.readString()!!), parcel.readString()!!,
			mutableListOf<RCWordsPosition>().apply {
				for (i in 0 until parcel.readInt()) {
					// Word boxes are read straight through their CREATOR with no class header,
					// because writeToParcel writes each one with its own writeToParcel rather than
					// writeParcelable.
					add(RCWordsPosition.CREATOR.createFromParcel(parcel))
				}
			},
			parcel.readString()!!,
			mutableListOf<RecognizeResult>().apply {
				for (i in 0 until parcel.readInt()) {
					add(RecognizeResult.CREATOR.createFromParcel(parcel))
				}
			},
			parcel.readString()!!,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			RCImageSize.CREATOR.createFromParcel(parcel),
			parcel.readInt(),
			parcel.readString()!!,
			if (parcel.readInt() == 0) null else RCMask.CREATOR.createFromParcel(parcel),
			mutableListOf<RCSignBean>().apply {
				for (i in 0 until parcel.readInt()) {
					add(RCSignBean.CREATOR.createFromParcel(parcel))
				}
			},
			arrayListOf<Result>().also {
				// Count first, then each Result through readParcelable, which pairs with
				// writeParcelable in writeToParcel.
				repeat(parcel.readInt()) { _ ->
					parcel.readParcelable<Result>(RCOcrResultBean::class.java.classLoader)!!.apply {
						it.add(this)
					}
				}
			},
			parcel.readInt(),
			parcelableCreator<CountStyle>().createFromParcel(parcel),
			parcel.readString()!!,
			CameraWaterInfo.CREATOR.createFromParcel(parcel),
			CustomFilter.CREATOR.createFromParcel(parcel),
			parcel.readInt(),
			parcel.readInt() != 0
	) {
	}

	/**
	 * 内容 新
	 */
	var textContent: String
		get() {
			// A non-empty selection overrides everything; otherwise the text comes from
			// realContent.
			return if (!TextUtils.isEmpty(selectContent)) selectContent else realContent
		}
		set(content) {
			// With no word boxes the text goes to the field for the current mode and also to
			// selectContent. With boxes only selectContent changes, so the boxes keep their own
			// text.
			if (wordsPosition.isEmpty()) {
				if (isLine) {
					txtContentLine = content
				} else {
					txtContentSmart = content
				}
				selectContent = content
			} else {
				selectContent = content
			}
		}

	/**
	 * 智能模式
	 */
	@Suppress("PropertyName")
	val contentSmartAndIsEmpty: String
		get() = if (!TextUtils.isEmpty(txtContentSmart) && txtContentSmart != "")
			// Falls back to the line-mode result when the smart result is null or empty.
			txtContentSmart.toString() else txtContentLine.toString()


	/**
	 * 内容 老
	 */
	private val textContentOld: String
		get() {
			return if (isLine) {
				// Returns "" when the field for the current mode is null.
				txtContentLine ?: return ""
			} else {
				txtContentSmart ?: return ""
			}
		}

	val displayImage: String
		get() = when (ocrType) {
			// An empty downloadFile is returned as is; originalFile is used only when downloadFile
			// is null.
			RCOcrType.ErasePage -> downloadFile ?: originalFile
			else                -> if (TextUtils.isEmpty(cropFile)) {
				originalFile
			} else {
				cropFile
			}
		}

	fun hasWordsPosition(): Boolean {
		return wordsPosition.isNotEmpty()
	}

	fun hasSelectRect(): Boolean {
		return !TextUtils.isEmpty(selectContent)
	}

	/**
	 * 真实要处理的文本内容
	 */
	val realContent: String
		get() {
			// Only selected boxes count. In smart mode a newline goes before each change of
			// paragraphid: boxes A(p0), B(p1), C(p1) give "A\nBC". Because paragraphId starts at
			// 0, a first box in paragraph 2 gives a leading newline. In line mode a newline
			// follows each selected box except the last index of the list.
			if (wordsPosition.isEmpty()) {
				return if (!TextUtils.isEmpty(selectContent)) selectContent else textContentOld
			}
			val content = StringBuilder()
			var paragraphId = 0
			wordsPosition.forEachIndexed { index, bean ->
				if (bean.selected) {
					if (!isLine) {
						//段落变化时换行
						if (paragraphId != bean.paragraphid) {
							paragraphId = bean.paragraphid
							content.append("\n")
						}
					}
					content.append(bean.editWords)
					if (isLine && index < wordsPosition.size - 1) {
						content.append("\n")
					}
				}
			}
			return content.toString()

		}

	val recognitionResult: RecognizeResult?
		get() = if (objectRecognitionResult.isNotEmpty()) {
			objectRecognitionResult[0]
		} else {
			null
		}

	val recognitionResultString: String?
		get() {
			if (objectRecognitionResult.isEmpty()) {
				return null
			}
			// The object with the highest score wins; sortedByDescending sorts a new list and
			// leaves objectRecognitionResult unchanged.
			val info = objectRecognitionResult.sortedByDescending { it.score }[0]
			val content = StringBuilder()
			if (info.name != null) {
				// Produces "\r\nname(root)\r\n", with the parentheses only when root is non-empty,
				// then the encyclopedia description and "\r\n" if present.
				content.append("\r\n").append(info.name)
				if (!TextUtils.isEmpty(info.root)) {
					content.append(StringBuilder().append('(').append(info.root).append(')').toString())
				}
				content.append("\r\n")
			}
			if (info.baike_info?.description != null) {
				content.append(info.baike_info?.description).append("\r\n")
			}
			return content.toString()
		}

	// An empty id always gives false; otherwise the loop scans every signature for an equal id.
	fun containsSign(id: String): Boolean {
		var result = false
		for (sign in signs) {
			if (!TextUtils.isEmpty(id) && sign.id == id) {
				result = true
			}
		}
		return result
	}

	fun addSign(sign: RCSign, isSingle: Boolean = false, matrix: FloatArray? = null) {
		// The size check runs before any removal, so with five signatures even a single-mode
		// replacement is skipped. In single mode any older entry with the same id is removed, so
		// at most one remains.
		if (signs.size < 5) {
			if (isSingle) {
				signs.removeAll { it.id == sign.id }
			}
			signs.add(
					RCSignBean(
							id = sign.id,
							path = sign.path,
							width = sign.width,
							height = sign.height,
							floatArray = matrix,
							isEdit = true
					)
			)
		}
	}

	// Returns false and leaves the list unchanged when five signatures are already present.
	fun addSign(sign: RCSignBean): Boolean {
		return if (signs.size < 5) {
			signs.add(sign)
			true
		} else false
	}

	fun canAddSign(): Boolean {
		return signs.size < 5
	}

	override fun describeContents(): Int {
		return 0
	}

	// The write order here defines the parcel layout that the private constructor reads back.
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(ocrType.name)
		out.writeString(langType.name)
		out.writeString(fileType.name)
		out.writeString(recordId)
		out.writeString(txtContentLine)
		out.writeString(txtContentSmart)
		out.writeString(taskTag)
		out.writeString(downloadUrl)
		out.writeString(downloadFile)
		out.writeString(unZipDir)
		out.writeInt(if (isLine) 1 else 0)
		out.writeString(originalFile)
		out.writeString(cropFile)
		out.writeInt(points.size)
		points.forEach {
			// writeParcelable also writes the class name, which is why the reader uses
			// readParcelable with a class loader.
			out.writeParcelable(it, flags)
		}
		out.writeString(tranLangType.name)
		out.writeString(translateLangType.name)
		out.writeString(preDocumentTranslateLanguage.name)
		out.writeString(postDocumentTranslateLanguage.name)
		out.writeString(translateContent)
		out.writeInt(rotate)
		out.writeInt(if (isCropAll) 1 else 0)
		out.writeString(filter.name)
		out.writeString(waterWords)
		out.writeInt(wordsPosition.size)
		wordsPosition.forEach {
			it.writeToParcel(out, flags)
		}
		out.writeString(objectRecognitionScene)
		out.writeInt(objectRecognitionResult.size)
		objectRecognitionResult.forEach {
			it.writeToParcel(out, flags)
		}
		out.writeString(selectContent)
		out.writeInt(if (isHandWrite) 1 else 0)
		out.writeInt(if (isVerticalWords) 1 else 0)
		imageSize.writeToParcel(out, flags)
		out.writeInt(sortIndex)
		out.writeString(id)
		// A 0 or 1 flag marks whether a mask follows, so the reader can return null without
		// reading further.
		if (mask == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			mask!!.writeToParcel(out, flags)
		}
		out.writeInt(signs.size)
		signs.forEach {
			it.writeToParcel(out, flags)
		}
		out.writeInt(scanCountList.size)
		scanCountList.forEach {
			out.writeParcelable(it, flags)
		}
		out.writeInt(showType)
		countStyle.writeToParcel(out, flags)
		out.writeString(countJson)
		cameraWaterInfo.writeToParcel(out, flags)
		customFilter.writeToParcel(out, flags)
		out.writeInt(imageFilter)
		out.writeInt(if (isDemo) 1 else 0)
	}

	// True when the text last stored in tempText differs from the current textContent.
	fun needSave(): Boolean {
		return !TextUtils.equals(tempText, textContent)
	}

	/** isHaveOcr() as a property, for the callers that read it so. */
	val isHaveOcr: Boolean
		// JvmName keeps the JVM getter of this property from clashing with the isHaveOcr()
		// function of the same signature.
		@JvmName("isHaveOcrNow") get() = isHaveOcr()

	/**
	 * 是否有识别结果
	 */
	fun isHaveOcr(): Boolean {
		// For erase pages, having word boxes counts as a result; every other type relies on a
		// non-empty taskTag.
		return if (ocrType == RCOcrType.ErasePage) {
			wordsPosition.isNotEmpty()
		} else {
			taskTag.isNullOrEmpty().not()
		}
	}


	/** isIdPageType() as a property, for the callers that read it so. */
	val isIdPageType: Boolean
		@JvmName("isIdPageTypeNow") get() = isIdPageType()

	fun isIdPageType(): Boolean {
		// Inclusive range over the enum's value field, so it depends on how the values between
		// these two constants are numbered.
		return ocrType.value >= RCOcrType.PapersIdForeground.value
			&& ocrType.value <= RCOcrType.PagersDriving.value
	}

	fun isOcr(): Boolean {
		// Matches "ocr", "handwriting" or any ocr value beginning with "jpg2".
		return (ocrType.ocr == "ocr") || (ocrType.ocr == "handwriting") ||
			(ocrType.ocr == "jpg2numbers") ||
			ocrType.ocr.startsWith("jpg2")
	}

	val realTimeText: String
		get() = tempText

	// True only when tempText is non-empty and equals the stored corrected text.
	fun isCorrected(): Boolean {
		return !TextUtils.isEmpty(tempText) && TextUtils.equals(correctedText, tempText)
	}

	fun canCorrection(): Boolean {
		// Correction is offered only for the Chinese language types and only when tempText is
		// non-empty.
		return (langType == RCLangType.CHN || langType == RCLangType.CHN_ENG) && !TextUtils.isEmpty(tempText)
	}

	// Compares the raw selection with tempText; an empty selection differs from any non-empty
	// tempText.
	fun isTextChange(): Boolean {
		return selectContent != tempText
	}

	fun isNeedBaike(): Boolean {
		// Only these four types return true; every other type returns false.
		if (ocrType == RCOcrType.OCR_CAI_PIN || ocrType == RCOcrType.OCR_DIBIAO || ocrType == RCOcrType.OCR_SHANG_BIAO || ocrType == RCOcrType.OCR_CX) {
			return true
		}
		return false
	}

	// Only id is compared, so two records with different content but the same id are equal;
	// hashCode uses the same field to stay consistent.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RCOcrResultBean) return false
		if (id != other.id) return false
		return true
	}

	override fun hashCode(): Int = id.hashCode()

	/** isObjectRecognition() as a property, for the callers that read it so. */
	val isObjectRecognition: Boolean
		@JvmName("isObjectRecognitionNow") get() = isObjectRecognition()

	/**
	 * 是否是物体识别的任务
	 */
	fun isObjectRecognition(): Boolean {
		// Decided only by the ocr string of the type.
		return ocrType.ocr == "objectRecognition"
	}

	// Android finds a Parcelable's creator through a static field named CREATOR, so this companion
	// must keep that name.
	public companion object CREATOR : Parcelable.Creator<RCOcrResultBean> {

		override fun createFromParcel(parcel: Parcel): RCOcrResultBean {
			return RCOcrResultBean(parcel)
		}

		override fun newArray(size: Int): Array<RCOcrResultBean?> {
			return arrayOfNulls(size)
		}


	}


}

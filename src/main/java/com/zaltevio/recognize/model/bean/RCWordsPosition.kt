/*
 * Holds one recognized text fragment with its edited wording, outline points, location, paragraph
 * and row numbers and a selected flag, and sends it through an Android Parcel. initPreEdit takes a
 * snapshot that haveChangeEdit later compares against to spot edits.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class RCWordsPosition(
    val id: String = UUID.randomUUID().toString(),
    var words: String = "",
    @SerializedName("editWords") private var editWordsText: String? = null,
    //上一次编辑的文字，用于编辑结果对比时
    var preEditWords: String? = null,
    //文字内容的具体位置（坐标框的各个点的坐标）
    var vertexes_location: MutableList<RCPoint> = mutableListOf(),
    //文字内容的具体位置
    var location: RCLocation = RCLocation(),
    val paragraphid: Int = 0,
    val rowid: Int = -1,
    var selected: Boolean = true
) : Parcelable {
    /**
     * Returns the stored edit, or the recognized words while no edit has been set.
     */
    var editWords: String
        get() = editWordsText ?: words
        set(text) {
            editWordsText = text
        }

    /**
     * Reads fields in the same order writeToParcel writes them; a null id or words here throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        mutableListOf<RCPoint>().apply {
            // The count written first says how many points follow.
            repeat(parcel.readInt()) {
                add(RCPoint.CREATOR.createFromParcel(parcel))
            }
        },
        RCLocation.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0
    )

    /**
     * 判断是否经过编辑
     */
    fun haveChangeEdit(): Boolean {
        // The snapshot is text plus flag, e.g. "cat" and true give "cattrue", so toggling selected
        // alone counts as a change; before initPreEdit runs it is null, which gives true.
        return preEditWords != editWords + selected;
    }

    fun initPreEdit() {
        preEditWords = editWords + selected;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(words)
        parcel.writeString(editWordsText)
        parcel.writeString(preEditWords)
        parcel.writeInt(vertexes_location.size)
        vertexes_location.forEach {
            it.writeToParcel(parcel, flags)
        }
        location.writeToParcel(parcel, flags)
        parcel.writeInt(paragraphid)
        parcel.writeInt(rowid)
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RCWordsPosition> {
        override fun createFromParcel(parcel: Parcel): RCWordsPosition {
            return RCWordsPosition(parcel)
        }

        override fun newArray(size: Int): Array<RCWordsPosition?> {
            return arrayOfNulls(size)
        }
    }

}

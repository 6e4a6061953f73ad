/*
 * Holds the nine labelled entries of a brand watermark, each a BrandItem with a default text, and
 * exposes them through itemList in a fixed order that the ITEM_* constants index. Defaults are
 * read when the object is built: the image comes from SettingsStore, and the time and date come
 * from the current clock. Parcelling is written by hand. writeToParcel writes each item in
 * constructor order, and CREATOR reads them back positionally, so both must list the same fields
 * in the same order.
 */
package com.zaltevio.recognize.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.zaltevio.recognize.utils.DateUtils
import app.settings.SettingsStore
import kotlinx.parcelize.parcelableCreator

data class BrandConfig(
    val brandImage: BrandItem = BrandItem("品牌图片", SettingsStore.brandImage),
    val takeTime: BrandItem = BrandItem("拍摄时间", DateUtils.instance.getCurrentTime()),
    val takeDate: BrandItem = BrandItem(
        "拍摄日期",
        DateUtils.instance.formatDateWeek(System.currentTimeMillis()),
        dateTime = System.currentTimeMillis()
    ),
    val importContent: BrandItem = BrandItem("重点内容", "188XXXX8888"),
    val xuanchuang: BrandItem = BrandItem("宣传语", "掌上识别王专用"),
    val detailInfo: BrandItem = BrandItem("详细介绍", "自定义编辑文案"),
    val weather: BrandItem = BrandItem("天气", "晴天 26°", open = false),
    val location: BrandItem = BrandItem("地点", "我在这里"),
    val remark: BrandItem = BrandItem("备注", "自定义编辑文案")
) : Parcelable {

    /**
     * A new list is built on every access. Positions match the ITEM_* constants, so
     * itemList[ITEM_WEATHER] (6) is weather.
     */
    val itemList: List<BrandItem>
        get() = listOf(
            brandImage,
            takeTime,
            takeDate,
            importContent,
            xuanchuang,
            detailInfo,
            weather,
            location,
            remark
        )

    /**
     * Order here must mirror createFromParcel exactly; swapping or adding a field on only one side
     * shifts every later item when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        brandImage.writeToParcel(parcel, flags)
        takeTime.writeToParcel(parcel, flags)
        takeDate.writeToParcel(parcel, flags)
        importContent.writeToParcel(parcel, flags)
        xuanchuang.writeToParcel(parcel, flags)
        detailInfo.writeToParcel(parcel, flags)
        weather.writeToParcel(parcel, flags)
        location.writeToParcel(parcel, flags)
        remark.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandConfig> = object : Parcelable.Creator<BrandConfig> {
            // Each call consumes the next BrandItem from the parcel, so the first read becomes
            // brandImage and the ninth becomes remark.
            override fun createFromParcel(parcel: Parcel): BrandConfig =
                BrandConfig(
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel),
                    parcelableCreator<BrandItem>().createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<BrandConfig?> = arrayOfNulls(size)
        }

        /**
         * Indexes into itemList; changing the list order requires renumbering these.
         */
        const val ITEM_IMAGE = 0
        const val ITEM_TIME = 1
        const val ITEM_DATE = 2
        const val ITEM_IMPORT_CONTENT = 3
        const val ITEM_XUAN_CHUANG = 4
        const val ITEM_DETAIL = 5
        const val ITEM_WEATHER = 6
        const val ITEM_LOCATION = 7
        const val ITEM_REMARK = 8

    }
}

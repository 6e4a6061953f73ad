/*
 * Offers a sliding wheel of file format names for choosing the type of file to produce. The list
 * comes from types, or from a built-in default when types is null. It is then uppercased and has
 * noType removed, and the wheel starts on currentType. Tapping the title closes without a choice,
 * while tapping the subtitle reports the wheel's item through onSelected and then closes.
 */
package com.zaltevio.recognize.ui.dialog

import app.dialog.BaseSlideDialog
import com.zaltevio.recognize.R
import app.ui.binding.WheelPickerBinding3
import app.ext.setOnSingleClick
import java.util.ArrayList
import java.util.Locale

//想生成的文件的类型
class ImageTypeDialog constructor(
    val currentType: String, val noType: String?, val types: Array<String>?,
    val onSelected: (type: String) -> Unit
) : BaseSlideDialog<WheelPickerBinding3>(R.layout.dialog_top_wheel) {
    /**
     * Position of currentType in the shown list, or 0 when it is absent; the confirm handler
     * compares against it.
     */
    var selectIndex: Int = 0

    override fun initView() {
        binding.apply {
            // Only a null types falls back to this default list; an empty array is used as is and
            // gives an empty wheel.
            val imageTypes: Array<String> = this@ImageTypeDialog.types ?: arrayOf(
                "aai",
                "apng",
                "art",
                "avif",
                "avs",
                "bpg",
                "bmp",
                "bmp2",
                "bmp3",
                "brf",
                "cin",
                "cip",
                "cmyk",
                "cmyka",
                "dcx",
                "dds",
                "dib",
                "dpx",
                "epdf",
                "epi",
                "eps",
                "eps2",
                "eps3",
                "epsf",
                "epsi",
                "ept",
                "exr",
                "farbfeld",
                "fax",
                "fits",
                "fl32",
                "flif",
                "fpx",
                "gif",
                "gray",
                "graya",
                "hdr",
                "heic",
                "heif",
                "hrz",
                "html",
                "info",
                "isobrl",
                "isobrl6",
                "jbig",
                "jng",
                "jp2",
                "jpt",
                "j2c",
                "j2k",
                "jpeg",
                "jxr",
                "json",
                "jxl",
                "kernel",
                "miff",
                "mono",
                "mng",
                "m2v",
                "mpeg",
                "mpc",
                "mpr",
                "msl",
                "mtv",
                "mvg",
                "otb",
                "p7",
                "palm",
                "pam",
                "clipboard",
                "pbm",
                "pcd",
                "pcds",
                "pcl",
                "pcx",
                "pdb",
                "pfm",
                "pgm",
                "phm",
                "picon",
                "pict",
                "png",
                "png8",
                "png00",
                "png24",
                "png32",
                "png48",
                "png64",
                "pnm",
                "pocketmod",
                "ppm",
                "ps",
                "ps2",
                "ps3",
                "psb",
                "psd",
                "ptif",
                "rgb",
                "rgba",
                "rgf",
                "sgi",
                "shtml",
                "sparse-color",
                "sun",
                "svg",
                "tga",
                "tiff",
                "txt",
                "ubrl",
                "ubrl6",
                "uil",
                "uyvy",
                "vicar",
                "viff",
                "wdp",
                "webp",
                "x",
                "xbm",
                "xpm",
                "xwd",
                "yaml",
                "ycbcr",
                "ycbcra",
                "yuv"
            )
            // Locale.ROOT keeps the uppercasing the same under every device locale, so the
            // matching below does not shift with locale rules such as the Turkish dotted i.
            val finalTypes = imageTypes.map { it.uppercase(Locale.ROOT) }
            val builder = ArrayList<String>()
            builder.addAll(finalTypes)
            // Matching is done in uppercase, so noType is case-insensitive; remove drops only the
            // first equal entry and does nothing when none matches.
            if (this@ImageTypeDialog.noType != null) {
                builder.remove(this@ImageTypeDialog.noType.uppercase(Locale.ROOT))
            }
            val cur = this@ImageTypeDialog.currentType.uppercase(Locale.ROOT)
            // For example, types [jpg, png] and currentType png give [JPG, PNG] and index 1. If
            // currentType was removed as noType or is not listed, indexOf gives -1 and the wheel
            // starts at 0.
            selectIndex = builder.indexOf(cur)
            if (selectIndex == -1) selectIndex = 0
            // Data is set before the position so that the index refers to the new list.
            this.wheel.setData(builder)
            this.wheel.setSelectedItemPosition(selectIndex)
            // The title acts as cancel: it closes without calling onSelected.
            this.title.setOnSingleClick {
                this@ImageTypeDialog.dismissWithAnimation(true)
            }
            this.subtitle.setOnSingleClick {
                val index = this.wheel.selectedItemPosition
                // The choice is reported only when it differs from the preselected position or
                // from the current type. Confirming the current type just closes the dialog.
                if (index != this@ImageTypeDialog.selectIndex || this.wheel.selectedItemData != cur) {
                    // The reported name is the uppercase form from the wheel, not the casing that
                    // was passed in.
                    this@ImageTypeDialog.onSelected(this.wheel.selectedItemData as String)
                }
                this@ImageTypeDialog.dismissWithAnimation(true)
            }
        }
    }

}

/*
 * Keeps the import button's label and enabled state, and the select button's checked state, in
 * step with the checked count it is given, using the fragment's limits and current page.
 */
package com.zaltevio.album.ui

import album.ui.ImagePreviewFragment
import com.zaltevio.album.R
import app.binding2.ImageListBindingBase

internal class ImageCountUpdater(
    private val dataBinding: ImageListBindingBase,
    private val fragment: ImagePreviewFragment
) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        // With minNum 1 and nothing checked the plain label shows; otherwise the count is
        // formatted, e.g. integer 2 and maxNum 9 give "2/9".
        dataBinding.btnImport.text =
            if (fragment.minNum == 1 && fragment.checkedCount.value == 0) {
                fragment.getString(R.string.sdk_import)
            } else {
                String.format(
                    fragment.getString(R.string.sdk_album_import),
                    integer.toString() + "/" + fragment.maxNum
                )
            }
        val position = fragment.position
        val imageList = fragment.imageList
        val mediaItem = if (imageList.isNotEmpty() && position < imageList.size) imageList[position] else null
        if (mediaItem != null) {
            dataBinding.btnSelect.isSelected = fragment.viewModel.isChecked(mediaItem)
            // Enabled once the count reaches minNum, or always when minNum is 1.
            dataBinding.btnImport.isEnabled = integer >= fragment.minNum || fragment.minNum == 1
        }
    }
}

/*
 * Acts as a password callback: when given the entered password, it asks the fragment to open the
 * stored image's path with that password.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.hilt.OcrTypeDispatchFragment
import com.zaltevio.recognize.utils.LocalFileLoader.LocalFileItem

class ImagePasswordCallback(
    private val fragment: OcrTypeDispatchFragment,
    private val image: LocalFileItem,
) : (String) -> Unit {

    override fun invoke(password: String) {
        fragment.openFile(image.path, password)
    }
}

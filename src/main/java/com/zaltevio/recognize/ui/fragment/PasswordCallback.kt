/*
 * Adapts a password entry into a processFile call on the fragment for one chosen file.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.utils.LocalFileLoader

class PasswordCallback(private val fragment: RCSearchPDFFragment, private val image: LocalFileLoader.LocalFileItem) :
    (String) -> Unit {
    override fun invoke(pwd: String) {
        fragment.processFile(image.path, pwd)
    }
}

/*
 * Holds one image's nullable web-format URL from a Pixabay search result.
 */
package com.zaltevio.recognize.model.bean

data class PixabayImage(val webformatURL: String?)

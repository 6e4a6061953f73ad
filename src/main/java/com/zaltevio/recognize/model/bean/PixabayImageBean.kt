/*
 * Wraps the list of image hits from a Pixabay search response.
 */
package com.zaltevio.recognize.model.bean

data class PixabayImageBean(val hits: List<PixabayImage>)

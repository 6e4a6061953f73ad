/*
 * Describes one purchase package: its title and text fields plus current, original and monthly
 * Float prices.
 */
package com.zaltevio.recognize.model.bean

data class Pkg(
    val discountdesc: String,
    val monthspend: Float,
    val packagetitle: String,
    val paypack: String,
    val price: Float,
    val pricedes: String,
    val priceoriginal: Float,
    val priceoriginaldesc: String
)

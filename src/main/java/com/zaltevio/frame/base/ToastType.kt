/*
 * Chooses whether callSafely posts its failure message: NONE suppresses it.
 */
package com.zaltevio.frame.base

enum class ToastType {
    NONE, ERROR, ALL
}

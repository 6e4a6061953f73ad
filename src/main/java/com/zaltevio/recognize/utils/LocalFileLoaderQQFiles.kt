/*
 * Lists files of the given category from a fixed subpath under Android/data through scanFolder,
 * filtered by extension.
 */
package com.zaltevio.recognize.utils

suspend fun getQQFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.LocalFileItem> {
    return LocalFileLoader.scanFolder(
        "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv",
        category.format.toList(),
    )
}

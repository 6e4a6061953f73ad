/*
 * Lists files of the given category from a fixed download subpath under Android/data through
 * scanFolder, filtered by the category's extensions.
 */
package com.zaltevio.recognize.utils

suspend fun getWeChatFiles(category: LocalFileLoader.CategoryFormat): List<LocalFileLoader.LocalFileItem> {


     return LocalFileLoader.scanFolder(
        subPath = "/Android/data/com.tencent.mm/MicroMsg/Download",
        extensionFilter = category.format.toList()
    )
}

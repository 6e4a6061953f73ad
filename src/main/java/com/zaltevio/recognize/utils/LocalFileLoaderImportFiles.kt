/*
 * Lists files of the given category from the import folder, filtered by the category's extensions.
 */
package com.zaltevio.recognize.utils

suspend fun getImportFiles(category: LocalFileLoader.CategoryFormat):List<LocalFileLoader.LocalFileItem> {
    return LocalFileLoader.scanDirectory(
        FileUtils.getImportPath().absolutePath,
        category.format.toList(),
    )
}

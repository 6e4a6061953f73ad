/*
 * Loads the files for a path from the repository and posts them to observers.
 */
package com.zaltevio.recognize.ui.fragment

suspend fun FileManagerViewModel.setSDFile(path: String) {
    mutableFiles.value = repository.getFiles(path)
}

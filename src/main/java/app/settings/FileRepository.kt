package app.settings

import com.zaltevio.recognize.model.bean.RCFileBean

/**
 * Lists the folders and PDF files of a directory (implemented by app.files.FileScanner).
 */
interface FileRepository {
    suspend fun fetchFiles(path: String): ArrayList<RCFileBean>?
}

/*
 * Lists one directory's entries as RCFileBean items: fetchFiles reads the folder, sorts the
 * entries with FileComparator so subfolders come before files, and keeps only subfolders and files
 * whose extension is exactly "pdf". Each kept entry gets a random id and a folder or PDF icon.
 */
package app.files

import android.util.Log
import app.settings.FileRepository
import com.google.gson.Gson
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFileBean
import java.io.File
import java.util.Arrays
import java.util.Comparator

class FileScanner: FileRepository {
    override suspend fun fetchFiles(path: String): ArrayList<RCFileBean>? {
        val files = ArrayList<RCFileBean>()
        // When listFiles gives null, as for a path that is not a directory, the answer is an empty
        // list, not null.
        val dis = File(path).listFiles() ?: return files
        Log.v("fileManagerRain","files:${Gson().toJson(dis)}")
        Arrays.sort(dis, FileComparator())
        dis.forEach{
            // The extension is whatever follows the last dot of the absolute path and is compared
            // case-sensitively, so "scan.PDF" is left out.
            if(it.isDirectory){
                files.add(
                    RCFileBean(
                    (Math.random() * 1000000).toInt(),
                        it.name,it.absolutePath,
                        it.isDirectory,
                        R.mipmap.fd
                ))
            }else if(it.absolutePath.substring(it.absolutePath.lastIndexOf(".")+1) == "pdf"){
                files.add(
                    RCFileBean(
                    (Math.random() * 1000000).toInt(),
                        it.name,it.absolutePath,
                        it.isDirectory,
                        R.mipmap.pdf
                ))
            }
        }
        Log.v("fileManager","files:${Gson().toJson(files)}")
        return files
    }
    class FileComparator : Comparator<File> {
        override fun compare(f1: File, f2: File): Int {
            // Two folders or two files are ordered by String.compareTo, which compares character
            // codes, so "Zoo" sorts before "apple".
            return if (f1.isDirectory && f2.isDirectory) {
                f1.name.compareTo(f2.name)
            } else if (f1.isDirectory && !f2.isDirectory){
                -1
            }else if (f2.isDirectory && !f1.isDirectory){
                1
            }else {
                f1.name.compareTo(f2.name)
            }
        }
        override fun equals(obj: Any?): Boolean {
            return true
        }
    }
}

/*
 * Path helpers built on FileUtilsBase. getNameWithoutExtension strips the text from the last dot
 * onward. resolve works out the length of the relative path's root prefix. A path with a root is
 * returned unchanged, and any other path is joined onto the base file with a single separator.
 */
package app.util6

import java.io.File
import text.StringBuilders

open class FileUtils2 : FileUtilsBase() {
    companion object {
        @JvmStatic
        fun getNameWithoutExtension(file: File): String {
            val fileName = file.getName()
            // With no dot the whole name comes back: "archive.tar.gz" gives "archive.tar", and
            // ".bashrc" gives an empty string.
            return fileName.substringBeforeLast(".", fileName)
        }

        @JvmStatic
        fun resolve(file: File, relativePath: String): File {
            var relative = File(relativePath)
            val path: String = relative.getPath()
            // Length of the root prefix of the path; 0 means the path is relative.
            val firstSeparator: Int = path.indexOf(File.separatorChar, 0)
            var prefixLength = 0
            // A separator preceded by a colon gives a drive prefix: with '\' as separator, "C:\x"
            // gives 3. A path with no separator that ends in ':' counts whole, so "C:" gives 2.
            // Anything else stays at 0 and is treated as relative.
            if (firstSeparator != 0) {
                if (firstSeparator <= 0 || path.get(firstSeparator - 1) != ':') {
                    if (firstSeparator == -1 && path.endsWith(':')) {
                        prefixLength = path.length
                    }
                } else {
                    prefixLength = firstSeparator + 1
                }
            } else if (path.length <= 1 || path.get(1) != File.separatorChar) {
                prefixLength = 1
            } else {
                // A double leading separator marks a server and share prefix: "//server/share/x"
                // finds the second separator at 8 and the third at 14, giving 15. Without a third
                // separator the whole path counts, and with no separator after index 1 the prefix
                // is 1.
                val secondSeparator =
                    path.indexOf(File.separatorChar, 2)
                if (secondSeparator >= 0) {
                    val searchStart = secondSeparator + 1
                    prefixLength =
                        path.indexOf(File.separatorChar, searchStart)
                    if (prefixLength < 0) {
                        prefixLength = path.length
                    } else {
                        prefixLength++
                    }
                } else {
                    prefixLength = 1
                }
            }

            // Only relative paths are joined. Base "a" with "b/c" gives "a/b/c", while base "/" or
            // an empty base is concatenated directly, giving "/b/c" or "b/c".
            if (prefixLength <= 0) {
                val baseName = file.toString()
                relative = if (baseName.isNotEmpty() && !baseName.endsWith(File.separatorChar)) {
                    File(
                        StringBuilders.newStringBuilder(baseName)
                            .append(File.separatorChar)
                            .append(relative).toString()
                    )
                } else {
                    File(baseName + relative)
                }
            }
            return relative
        }
    }
}

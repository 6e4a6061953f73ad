/*
 * Holds one zip entry's path, directory flag, sizes, disk number, date, offset and collected child
 * paths.
 */
package app.io.zip

import okio.Path

class ZipEntry2(
  val canonicalPath: Path,
  val isDirectory: Boolean,
  comment: String,
  crc: Long,
  val compressedSize: Long,
  val size: Long,
  val diskNumber: Int,
  val modifiedDate: Long?,
  val offset: Long,
) {
    val children = mutableListOf<Path>()
}

package app.io.zip

import okio.o000oOoO_2

/**
 * comment and crc are taken but not stored as properties.
 */
class ZipEntry2(
  val canonicalPath: o000oOoO_2,
  val isDirectory: Boolean,
  comment: String,
  crc: Long,
  val compressedSize: Long,
  val size: Long,
  val diskNumber: Int,
  val modifiedDate: Long?,
  val offset: Long,
) {
    /**
     * Starts empty and is filled after construction.
     */
    val children = mutableListOf<o000oOoO_2>()
}

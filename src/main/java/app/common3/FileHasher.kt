/*
 * Produces lowercase hex MD5 strings for files in two ways. hashSampled digests a fixed
 * 2,048,000-byte sample made of the head, five evenly spaced slices and the tail. hashMapped
 * digests the whole file through a read-only memory map. Both use the one MessageDigest created in
 * init. digest() resets it after each hash. An IOException is printed and yields null.
 */
package app.common3

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileHasher {
    /**
     * Lowercase alphabet, so the output hashes are always lowercase.
     */
    private val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'a',
        'b',
        'c',
        'd',
        'e',
        'f'
    )
    /**
     * Stays null if MD5 is unavailable, and then both hash methods throw at the non-null
     * assertion.
     */
    private var digest: MessageDigest? = null

    init {
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (nsaex: NoSuchAlgorithmException) {
            nsaex.printStackTrace()
        }
    }

    /**
     * Each byte becomes two characters, high nibble first; for example, byte 0x3f gives "3f". So
     * the 16-byte MD5 result becomes 32 characters.
     */
    private fun toHex(bytes: ByteArray, offset: Int = 0, len: Int = bytes.size): String {
        val sb = StringBuffer(len * 2)
        for (i in offset until len + offset) {
            sb.append(HEX_DIGITS[(bytes[i].toInt() and 0xf0) shr 4])
            sb.append(HEX_DIGITS[(bytes[i].toInt() and 0x0f)])
        }
        return sb.toString()
    }

    fun hashSampled(file: File): String? {
        try {
            var start: Long
            // 200 KB (204,800 bytes) for each middle sample and 500 KB (512,000 bytes) for the
            // head and tail pieces.
            val thiefLen = 200 * 1024
            val cutLen = 500 * 1024

            val raf = FileInputStream(file)
            try {


            // For a 6,000,000-byte file, sliceLen is 1,000,000, so the middle samples start at 1M,
            // 2M, 3M, 4M and 5M.
            val sliceLen = file.length() / 6
            val firstByte = ByteArray(cutLen)            //初始数据段
            raf.read(firstByte, 0, cutLen)

            start = sliceLen * 1L             //采5次，每次取200k
            val first201 = ByteArray(thiefLen)            //第一段
            // Each piece is read from its offset in the file. A short read leaves the rest of the
            // array zero.
            raf.channel.position(start)
            raf.read(first201)

            start = sliceLen * 2L
            val second201 = ByteArray(thiefLen)        //第二段
            raf.channel.position(start)
            raf.read(second201)

            start = sliceLen * 3L
            val third201 = ByteArray(thiefLen)            //第三段
            raf.channel.position(start)
            raf.read(third201)

            start = sliceLen * 4L
            val fourth201 = ByteArray(thiefLen)        //第四段
            raf.channel.position(start)
            raf.read(fourth201)

            start = sliceLen * 5L
            val fifth201 = ByteArray(thiefLen)            //第五段
            raf.channel.position(start)
            raf.read(fifth201)


            val end200 = ByteArray(cutLen)                //最后一段
            // Clamped to zero, so a file shorter than 500 KB has its tail read from the start.
            start = maxOf(file.length() - cutLen, 0L)
            raf.channel.position(start)
            raf.read(end200)

            // 2 × 512,000 + 5 × 204,800 = 2,048,000 bytes. The pieces are laid out in read order,
            // and unread parts stay zero.
            val all = ByteArray(cutLen * 2 + thiefLen * 5)

            System.arraycopy(firstByte, 0, all, 0, cutLen)
            System.arraycopy(first201, 0, all, cutLen, thiefLen)
            System.arraycopy(second201, 0, all, cutLen + thiefLen, thiefLen)
            System.arraycopy(third201, 0, all, cutLen + 2 * thiefLen, thiefLen)
            System.arraycopy(fourth201, 0, all, cutLen + 3 * thiefLen, thiefLen)
            System.arraycopy(fifth201, 0, all, cutLen + 4 * thiefLen, thiefLen)
            System.arraycopy(end200, 0, all, cutLen + 5 * thiefLen, cutLen)

            digest!!.update(all)
            val result = digest!!.digest()
            return toHex(result)
            } finally {
                raf.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun hashMapped(file: File): String? {
        try {
            val channel = FileInputStream(file).channel
            try {
            // Maps from 0 to the file's current length, so the whole content goes into one update
            // call.
            val buffer = channel.map(
                FileChannel.MapMode.READ_ONLY, 0, file.length()
            )
            digest!!.update(buffer)
            val ret = digest!!.digest()
            return toHex(ret)
            } finally {
                // Closing the channel also closes the stream it came from.
                channel.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}

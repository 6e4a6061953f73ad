package app.io.zip

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class LimitedSource(
    source: Source,
    val expectedBytes: Long,
    val enforceLimit: Boolean
) :
    ForwardingSource(source) {
    var bytesRead: Long = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        var limitedByteCount = byteCount

        // Once over the limit, nothing more is read and the check below throws.
        if (bytesRead > expectedBytes) {
            limitedByteCount = 0 // Already past the expected size; read nothing.
        } else if (enforceLimit) {
            val expectedRead = expectedBytes - bytesRead
            // With enforceLimit, reaching exactly expectedBytes ends the stream cleanly instead of
            // reading further.
            if (expectedRead == 0L) {
                return -1L // Expected EOF.
            }
            limitedByteCount = limitedByteCount.coerceAtMost(expectedRead)
        }

        val read = super.read(sink, limitedByteCount)
        if (read != -1L) {
            bytesRead += read
        }

        // At end-of-stream, throw if we didn't get the expected byte count.
        val gotFewerBytesThanExpected = (bytesRead < expectedBytes && read == -1L)
        // At end-of-stream OR if we managed to read more than we expected, throw if we read too many bytes.
        val gotMoreBytesThanExpected = (bytesRead > expectedBytes)
        if (gotFewerBytesThanExpected || gotMoreBytesThanExpected) {
            // The sink is cut back by the excess. Expected 100, bytesRead 110, sink 50 gives
            // newSize 40.
            if (read > 0L && bytesRead > expectedBytes) {
                // Cut the sink back by the number of bytes read past the expected size.
                val newSize = sink.size - (bytesRead - expectedBytes)
                val truncated = Buffer()
                truncated.writeAll(sink)
                sink.write(truncated, newSize)
                truncated.skip(truncated.size)
            }
            throw IOException("expected $expectedBytes bytes but got $bytesRead")
        }
        return read
    }
}

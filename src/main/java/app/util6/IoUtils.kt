package app.util6

import java.io.Closeable
import java.io.IOException

object IoUtils {
    // Closes the resource; a failure while closing is attached to the pending cause.
    @JvmStatic
    @Throws(IOException::class)
    fun closeSafely(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) {
            return
        }
        // With no pending cause, a close failure reaches the caller.
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

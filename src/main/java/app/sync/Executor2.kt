package app.sync

import image.ImageRequest
import image.Response

interface Executor2 {
    interface Source {
        val request: ImageRequest
    }

    /**
     * A null result means no response; callers must handle that case.
     */
    suspend fun execute(source: Source): Response?
}

/*
 * Suspending contract that runs a Source's Coil ImageRequest and returns an ImageResult, which may
 * be null.
 */
package app.sync

import coil.request.ImageRequest
import coil.request.ImageResult

interface Executor2 {
    interface Source {
        val request: ImageRequest
    }

    suspend fun execute(source: Source): ImageResult?
}

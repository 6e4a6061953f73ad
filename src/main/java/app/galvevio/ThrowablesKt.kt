/*
 * Adds exception as suppressed, but skips self-suppression, which Throwable rejects.
 */
package app.galvevio

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) this.addSuppressed(exception)
}

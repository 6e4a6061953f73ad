/*
 * Wraps a throwable as the stdlib's internal Result.Failure, and throwOnFailure rethrows it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.galvevio

fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

fun Any.throwOnFailure() {
    if (this is Result.Failure)
        throw exception
}

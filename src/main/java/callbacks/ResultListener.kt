/*
 * Reports an operation's outcome as a code, with an optional message on failure.
 */
package callbacks

interface ResultListener {
    fun onSuccess(code: Int)

    fun onFail(code: Int, message: String?)
}

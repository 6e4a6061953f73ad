/*
 * Lets a render job report progress, the list of produced paths, or an error message.
 */
package app.settings

/**
 * PDF 渲染回调。
 */
interface RenderCallback {
    fun onProgress(current: Int)
    fun onFinished(imagePaths: ArrayList<String>)
    fun onError(message: String?)
}

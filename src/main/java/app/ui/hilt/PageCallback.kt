package app.ui.hilt

/**
 * Events the upload page (ScreenBinding) reports to its host. Every member takes no arguments and returns nothing.
 */
interface PageCallback {
    fun swapLanguages()
    fun closeFragment()
    fun showPreLanguageDialog()
    fun showPostLanguageDialog()
    fun startUpload()
}

package app.progress

/**
 * Hands one progress value to its callback when run (TbsInitializer posts it to the main thread).
 */
class ProgressRunnable(private val block: (Int) -> Unit, private val progress: Int) : Runnable {
    override fun run() {
        block(progress)
    }
}

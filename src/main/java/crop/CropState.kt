package crop

/**
 * 裁剪页的共享状态
 */
object CropState {
    /** Whether the crop screen in use edits pages for erasing (set by CropMoreFragment). */
    @JvmField
    var isErasePage: Boolean = false
}

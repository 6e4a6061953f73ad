package settings

import app.settings.SettingsStore
import com.zaltevio.album.camerax.CameraLightMode

/**
 * The camera settings under the names the camera dialogs and pops use. Each is the same stored
 * value as in [SettingsStore], read and written through its delegate.
 */
object Preferences {
    /** The image filter of new pictures (ImageFilterModel code). */
    var imageFilterType: Int by SettingsStore.cameraFilterDelegate

    var cameraLightMode: CameraLightMode
        get() = SettingsStore.cameraLightMode
        set(value) { SettingsStore.cameraLightMode = value }

    /** Timer option, 0..2. */
    var cameraDelayIndex: Int by SettingsStore.cameraDelay

    /** Shooting direction option, 0..2. */
    var cameraSelectDirectIndex: Int by SettingsStore.cameraDirection

    /** Grid lines of the camera. */
    var enabled: Boolean by SettingsStore.cameraLineOpen

    /** Automatic edge detection and crop. */
    var crop: Boolean by SettingsStore.cameraAutoCrop

    /** Automatic shot. */
    var sound: Boolean by SettingsStore.cameraAutoTake
}

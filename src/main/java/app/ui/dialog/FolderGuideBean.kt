/*
 * Holds one guide entry: a drawable cover resource plus name and des strings.
 */
package app.ui.dialog

import androidx.annotation.DrawableRes

data class FolderGuideBean(
    @DrawableRes val cover: Int,
    val name: String,
    val des: String,
)

package app.doodle

import android.graphics.drawable.Drawable
import app.image.DrawableTarget
import com.zaltevio.recognize.ui.view.DoddleImageView

class DoddleImageTarget(
        val doodleView: DoddleImageView,
        val config: DrawConfig?
) : DrawableTarget(doodleView) {

    override fun onResourceReady(resource: Drawable?) {
        // A null resource is ignored and the view keeps its current image.
        if (resource != null) {
            doodleView.setImageDrawable(resource)
            // Posted, so the strokes are laid over the image after this callback returns.
            doodleView.post { DoddleImageView.setConfig(doodleView, config) }
        }
    }

}

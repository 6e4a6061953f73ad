package app.doodle

import android.graphics.drawable.Drawable
import app.dispatch.DispatchTask
import app.image.DrawableTarget
import com.zaltevio.recognize.ui.view.DoddleImageView

class DoddleImageTarget(
        val view: DoddleImageView,
        val config: DrawConfig
) : DrawableTarget(view) {

    override fun onResourceReady(resource: Drawable?) {
        // A null resource is ignored and the view keeps its current image.
        if (resource != null) {
            view.setImageDrawable(resource)
            // Posted, so DispatchTask runs after this callback returns.
            view.post(DispatchTask(view, config))
        }
    }

}

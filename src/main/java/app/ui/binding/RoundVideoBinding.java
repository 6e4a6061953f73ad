/*
 * Holds the rounded RoundRectView card of a video item layout as a final field. It is set after
 * ViewDataBinding receives the component, root and local field count; the class has no variables
 * or binding steps of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.CustomVideoPlayer;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public abstract class RoundVideoBinding extends ViewDataBinding {
    public final RoundRectView roundCard;

    public RoundVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundRectView roundCard, AppCompatTextView videoTitle,
            TextView videoDuration, TextView watchText, AppCompatImageView deviceIcon,
            CustomVideoPlayer videoPreview, LinearLayout deviceInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundCard = roundCard;
    }
}

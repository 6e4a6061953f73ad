package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaltevio.recognize.ui.view.NullMenuEditText;
import com.zaltevio.recognize.ui.view.ScanAnimView;
import com.cylavio.wenldbanner.CylavioBanner;

/**
 * Abstract holder for the scanner screen's views, including a banner and a scan animation view. It
 * declares no variables or setters.
 */
public abstract class ScannerBinding extends ViewDataBinding {

    public final CylavioBanner banner;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final ScanAnimView scanAnimView;
    public final TextView hintText;
    public final TextView resultText;
    public final NullMenuEditText inputEdit;

    /**
     * Views are passed by position in this exact order and kept as final fields.
     */
    public ScannerBinding(
            Object bindingComponent,
            View root,
            int total,
            CylavioBanner banner,
            ImageButton backButton,
            ImageButton menuButton,
            ConstraintLayout contentLayout,
            ScrollView scrollView,
            ScanAnimView scanAnimView,
            TextView hintText,
            TextView resultText,
            TextView inputEdit,
            NullMenuEditText editText
    ) {
        super(bindingComponent, root, total);
        this.banner = banner;
        this.backButton = backButton;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.scanAnimView = scanAnimView;
        this.hintText = hintText;
        this.resultText = resultText;
        this.inputEdit = editText;
    }
}

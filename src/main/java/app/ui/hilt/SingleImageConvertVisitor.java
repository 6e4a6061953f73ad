package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.SingleImageConvertFragment;

/**
 * Cast target for the component that injects a SingleImageConvertFragment: InjectableFragment calls accept(...), which the
 * component implements as injectSingleImageConvertFragment(...).
 */
public interface SingleImageConvertVisitor {
    void injectSingleImageConvertFragment(SingleImageConvertFragment fragment);

    default void accept(SingleImageConvertFragment fragment) {
        injectSingleImageConvertFragment(fragment);
    }
}

package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.TbsFragment;

/**
 * Cast target for the component that injects a TbsFragment: Hilt_TbsFragment calls accept(...), which the
 * component implements as injectTbsFragment(...).
 */
public interface Hilt_TbsFragment_GeneratedInjector {
    void injectTbsFragment(TbsFragment fragment);

    default void accept(TbsFragment fragment) {
        injectTbsFragment(fragment);
    }
}

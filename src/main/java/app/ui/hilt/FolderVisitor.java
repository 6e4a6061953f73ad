package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCFolderFragment;

/**
 * Cast target for the component that injects a RCFolderFragment: HiltRCFolderFragment calls inject(...), which the
 * component implements as injectRCFolderFragment(...).
 */
public interface FolderVisitor {
    void injectRCFolderFragment(RCFolderFragment fragment);

    default void inject(RCFolderFragment fragment) {
        injectRCFolderFragment(fragment);
    }
}

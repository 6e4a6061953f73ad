package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.RCCopyAndMoveRecordFragment;

/**
 * Cast target for the component that injects a RCCopyAndMoveRecordFragment: CopyAndMoveRecordHiltFragment calls accept(...), which the
 * component implements as injectRCCopyAndMoveRecordFragment(...).
 */
public interface CopyAndMoveRecordVisitor {
    void injectRCCopyAndMoveRecordFragment(RCCopyAndMoveRecordFragment fragment);

    default void accept(RCCopyAndMoveRecordFragment fragment) {
        injectRCCopyAndMoveRecordFragment(fragment);
    }
}

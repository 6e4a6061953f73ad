/*
 * Wraps an InputConnection so that rich content committed by an input method goes first to a
 * CommitListener, and reaches the wrapped connection only when the listener returns false.
 */
package inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public class ContentCommitConnection extends InputConnectionWrapper {
    public final CommitListener callback;

    public ContentCommitConnection(InputConnection target, boolean mutable, CommitListener listener) {
        super(target, mutable);
        this.callback = listener;
    }

    @Override
    public boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        // Below API 25, or when contentInfo is null, the listener receives null content and has to
        // handle that case.
        InputContentCompat content = contentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 
            ? new InputContentCompat(new InputContentCompat.Api25Impl(contentInfo)) : null;
        
        // Short-circuits: if the listener returns true, the wrapped connection never sees the
        // commit.
        return callback.commitContent(content, flags, opts) || super.commitContent(contentInfo, flags, opts);
    }
}

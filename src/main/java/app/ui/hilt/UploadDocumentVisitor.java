/*
 * Callback interface taking an UploadDocumentFragment through its one accept method.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.UploadDocumentFragment;

public interface UploadDocumentVisitor {
    void accept(UploadDocumentFragment fragment);
}

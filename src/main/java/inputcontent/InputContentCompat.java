/*
 * Gives one interface over input-method content (a content URI, its description and an optional
 * link URI) across Android versions. From API 25 it delegates to the platform InputContentInfo,
 * which can also request read permission. Below that, the three values sit in plain fields and
 * requestPermission does nothing. The implementation is chosen once at construction and held in
 * impl.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {

    public final InputContentImpl impl;

    public interface InputContentImpl {
        Object getContentInfo();
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
    }

    public static final class LegacyImpl implements InputContentImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyImpl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public Object getContentInfo() {
            // There is no platform object before API 25, so callers get null here.
            return null;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public void requestPermission() {
        }
    }

    public static final class Api25Impl implements InputContentImpl {
        public final InputContentInfo info;

        /**
         * The argument must be an InputContentInfo, otherwise the cast throws ClassCastException.
         */
        public Api25Impl(Object obj) {
            this.info = (InputContentInfo) obj;
        }

        public Api25Impl(Uri uri, ClipDescription clipDescription, Uri uri2) {
            // Creating an InputContentInfo needs API 25; the outer three-argument constructor
            // calls this only on API 25 and above.
            this.info = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public Object getContentInfo() {
            return this.info;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }
    }

    public InputContentCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new Api25Impl(uri, clipDescription, uri2);
        } else {
            this.impl = new LegacyImpl(uri, clipDescription, uri2);
        }
    }

    /**
     * Takes a ready-made implementation, as ContentCommitConnection does after its own version
     * check.
     */
    public InputContentCompat(InputContentImpl inputContentImpl) {
        this.impl = inputContentImpl;
    }
}

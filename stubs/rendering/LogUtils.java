/*
 * Stand-in for one of iText 7's layout renderer classes (renamed rendering.LogUtils; iText not used here:
 * AGPL). The app only tests renderers against this type (app.device.Utils.shouldClipView).
 */
package rendering;

import mime.MimeTypeUtil;

public abstract class LogUtils implements MimeTypeUtil {
}

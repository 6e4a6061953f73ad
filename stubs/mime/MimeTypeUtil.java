/*
 * Stand-in for iText's IRenderer (com.itextpdf.layout.renderer.IRenderer, used by the app under
 * this renamed name; iText is not used from a registry): only the members the
 * app's code calls.
 */
package mime;

import analytics.bridge.LayoutRequest;
import layout.LayoutOutcome;

public interface MimeTypeUtil {
    LayoutOutcome layout(LayoutRequest layoutContext);

    MimeTypeUtil getParent();

    <T> T getProperty(int property);
}

package app.render;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.List;

/**
 * GL textures from label bitmaps (the AR renderer's target labels), one texture a bitmap, in order.
 */
public class TextureLoader {
    public int[] textureIds = new int[0];

    /** Uploads each bitmap to a texture of its own. */
    public void loadTextures(List<Bitmap> bitmaps) {
        textureIds = new int[bitmaps.size()];
        if (bitmaps.isEmpty()) {
            return;
        }
        GLES20.glGenTextures(textureIds.length, textureIds, 0);
        for (int i = 0; i < bitmaps.size(); i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps.get(i), 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** The labels to show: uploaded as textures. */
    public void setBitmaps(List<Bitmap> bitmaps) {
        loadTextures(bitmaps);
    }
}

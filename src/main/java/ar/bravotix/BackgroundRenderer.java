/*
 * Draws the AR camera feed as a full-screen background. The texture, program and location fields
 * are public and never set here, so the code that builds the program fills them. Then draw binds
 * the camera texture and renders a four-corner strip with depth turned off. loadShader compiles
 * one shader for that program and logs failures.
 */
package ar.bravotix;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.huawei.hiar.ARFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws the AR camera image (an external OES texture) behind the scene: a full-screen quad with
 * the program ArRenderer builds from VERTEX_SHADER and FRAGMENT_SHADER.
 */
public class BackgroundRenderer {
    public static final String TAG = "BackgroundRenderer";
    public static final String VERTEX_SHADER =
            "attribute vec4 vPosition;\n"
            + "attribute vec2 vCoord;\n"
            + "uniform mat4 vMatrix;\n"
            + "uniform mat4 vCoordMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = vMatrix * vPosition;\n"
            + "    textureCoordinate = (vCoordMatrix * vec4(vCoord, 0.0, 1.0)).xy;\n"
            + "}";
    public static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES vTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(vTexture, textureCoordinate);\n"
            + "}";
    /**
     * Clip-space corners in strip order: bottom-left, bottom-right, top-left, top-right, with two
     * floats each.
     */
    private static final float[] POSITIONS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates for those corners with v inverted: the bottom corners sample v = 1 and
     * the top ones v = 0.
     */
    private static final float[] COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public int textureId;
    /**
     * Zero until assigned from outside, and draw does nothing while it is 0.
     */
    public int program;
    public int positionAttribute;
    public int coordAttribute;
    public int matrixUniform;
    public int coordMatrixUniform;
    /** The projection of the quad, set by ArRenderer when the surface changes. */
    public final float[] transformMatrix = new float[16];
    /**
     * It is only ever identity here, so vCoord reaches the fragment shader unchanged.
     */
    private final float[] coordMatrix = new float[16];

    public BackgroundRenderer() {
        android.opengl.Matrix.setIdentityM(transformMatrix, 0);
        android.opengl.Matrix.setIdentityM(coordMatrix, 0);
    }

    /** Compiles one shader; 0 when it does not compile. */
    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        // glCreateShader returns 0 when it cannot create a shader, for example without a current
        // GL context.
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            logError("Could not compile shader " + type + ":" + GLES20.glGetShaderInfoLog(shader));
            // The failed shader is deleted so it is not left allocated, and the caller sees 0.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Draws the frame's camera image over the whole surface, without depth. */
    public void draw(ARFrame frame) {
        if (program == 0) {
            return;
        }
        // The quad writes no depth, so scene objects drawn after it are not hidden behind it.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(false);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Camera frames use the external OES target. vTexture is never set, so it keeps its
        // default unit 0, the unit made active just above.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniformMatrix4fv(matrixUniform, 1, false, transformMatrix, 0);
        GLES20.glUniformMatrix4fv(coordMatrixUniform, 1, false, coordMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionAttribute);
        // Two floats per vertex, tightly packed (stride 0); a fresh buffer is made on every draw.
        GLES20.glVertexAttribPointer(positionAttribute, 2, GLES20.GL_FLOAT, false, 0, buffer(POSITIONS));
        GLES20.glEnableVertexAttribArray(coordAttribute);
        GLES20.glVertexAttribPointer(coordAttribute, 2, GLES20.GL_FLOAT, false, 0, buffer(COORDS));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttribute);
        GLES20.glDisableVertexAttribArray(coordAttribute);
        // Depth test and depth writes are switched back on, whatever their state was before draw.
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    private static FloatBuffer buffer(float[] values) {
        // GL reads vertex data from direct memory in native byte order, at four bytes per float,
        // so 8 floats take 32 bytes; the buffer is rewound so GL starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}

package app.render;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A flat-coloured box of eight vertices (four above, four below a measured segment), drawn as twelve triangles;
 * RectanglePolygon fills the vertices, colour and matrices and draws it. init builds its program on the GL thread.
 */
public class ShapeRenderer {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
            + "attribute vec4 vPosition;\n"
            + "void main() {\n"
            + "    gl_Position = uMVPMatrix * vPosition;\n"
            + "}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform vec4 vColor;\n"
            + "void main() {\n"
            + "    gl_FragColor = vColor;\n"
            + "}";

    /** The eight corners, x y z each: 0-3 above the segment, 4-7 below. */
    public static final float[] vertices = new float[24];

    public final short[] indices = {
            0, 1, 2, 0, 2, 3, 4, 6, 5, 4, 7, 6,
            0, 4, 5, 0, 5, 1, 1, 5, 6, 1, 6, 2,
            2, 6, 7, 2, 7, 3, 3, 7, 4, 3, 4, 0};
    public final FloatBuffer vertexBuffer =
            ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    public final ShortBuffer indexBuffer;
    public float[] color = {1f, 1f, 1f, 1f};
    public final float[] modelMatrix = new float[16];
    public final float[] mvpMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    public int program;
    /** The vPosition attribute's location, looked up on each draw. */
    public int count;

    public ShapeRenderer() {
        Matrix.setIdentityM(modelMatrix, 0);
        indexBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
    }

    /** Builds the program; called on the GL thread once the context is current. */
    public void init() {
        program = ShaderUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
    }
}

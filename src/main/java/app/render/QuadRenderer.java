/*
 * Draws one textured, indexed mesh at an anchor's pose with GLES20, and maps its points to screen
 * pixels for touch tests. onDrawFrame rebuilds the model, model-view and model-view-projection
 * matrices from the anchor each frame; projectToScreen reads that last MVP, so projections reflect
 * the most recent frame drawn. expandBounds grows a {minX, maxX, minY, maxY} box from points
 * picked out of vertices, and isTouchInside tests a touch against such a box. The program,
 * buffers, offsets, handles, texture id and screen size must hold valid values before drawing or
 * projecting.
 */
package app.render;

import app.util.FontUtils;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

import ar.bravotix.AnchorModel;

public class QuadRenderer {
    /**
     * w is 0, so multiplying by the model-view matrix turns the direction without adding
     * translation.
     */
    public static final float[] UP_VECTOR = {0.0f, 1.0f, 0.0f, 0.0f};
    public float[] modelMatrix;
    public float[] modelViewMatrix;
    public float[] modelViewProjectionMatrix;
    public float screenHeight;
    public float screenWidth;
    public int[] textureIds;
    public int program;
    public float[] transformedUp;
    /**
     * Six floats; expandBounds reads three of them per call through index triples.
     */
    public float[] vertices;
    public int vertexBuffer;
    public int normalOffset;
    public int texCoordOffset;
    public int positionHandle;
    public int normalHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int indexBuffer;
    public int indexCount;
    public int mvHandle;
    public int mvpHandle;
    public int colorHandle;
    public int tintHandle;

    /**
     * A set of the buffers holding the vertex data.
     */
    public static class VertexBuffers {
        // The OBJ model's buffers, by the names ArRenderer reads them: face indices, vertex positions, 16-bit draw
        // indices, texture coordinates and normals.
        public IntBuffer objIndices;
        public FloatBuffer objVertices;
        public ShortBuffer indices;
        public FloatBuffer texCoords;
        public FloatBuffer normals;

        public VertexBuffers(IntBuffer objIndices, FloatBuffer objVertices, ShortBuffer indices, FloatBuffer texCoords,
                             FloatBuffer normals) {
            this.objIndices = objIndices;
            this.objVertices = objVertices;
            this.indices = indices;
            this.texCoords = texCoords;
            this.normals = normals;
        }
    }

    public QuadRenderer() {
        this.textureIds = new int[1];
        this.modelMatrix = new float[16];
        this.modelViewMatrix = new float[16];
        this.transformedUp = new float[4];
        this.modelViewProjectionMatrix = new float[16];
        this.vertices = new float[6];
    }

    /**
     * Perspective divide, then x maps -1..1 to 0..screenWidth and y is flipped so +1 lands at 0:
     * NDC (0.5, 0.5) on a 1000x2000 screen gives (750, 500). Index 2 keeps NDC depth and index 3
     * is set to 1.
     */
    public final float[] projectToScreen(float x, float y, float z) {
        float[] point = {x, y, z, 1.0f};
        float[] projected = new float[4];
        Matrix.multiplyMV(projected, 0, this.modelViewProjectionMatrix, 0, point, 0);
        projected[0] = projected[0] / projected[3];
        projected[1] = projected[1] / projected[3];
        projected[2] = projected[2] / projected[3];
        projected[0] = projected[0] + 1.0f;
        projected[1] = 1.0f - projected[1];
        projected[0] = this.screenWidth * projected[0];
        projected[1] = this.screenHeight * projected[1];
        projected[3] = 1.0f;
        projected[0] = projected[0] / 2.0f;
        projected[1] = projected[1] / 2.0f;
        return projected;
    }

    /**
     * bounds is {minX, maxX, minY, maxY}; the tests are strict, so a touch exactly on an edge is
     * outside, and a null event or an array shorter than four gives false.
     */
    public final boolean isTouchInside(MotionEvent motionEvent, float[] bounds) {
        return motionEvent != null && bounds.length >= 4 && motionEvent.getX() > bounds[0] && motionEvent.getX() < bounds[1] && motionEvent.getY() > bounds[2] && motionEvent.getY() < bounds[3];
    }

    /**
     * cornerIndexes holds three indexes into vertices for x, y and z. bounds grows in place to
     * include the projected point, and the same array is returned.
     */
    public final float[] expandBounds(float[] bounds, int[] cornerIndexes) {
        float[] projected = projectToScreen(this.vertices[cornerIndexes[0]], this.vertices[cornerIndexes[1]], this.vertices[cornerIndexes[2]]);
        // Example: bounds {100, 200, 50, 80} and a projected point (250, 60) give {100, 250, 50,
        // 80}.
        if (projected[0] < bounds[0]) {
            bounds[0] = projected[0];
        }
        if (projected[0] > bounds[1]) {
            bounds[1] = projected[0];
        }
        if (projected[1] < bounds[2]) {
            bounds[2] = projected[1];
        }
        if (projected[1] > bounds[3]) {
            bounds[3] = projected[1];
        }
        return bounds;
    }

    public void onDrawFrame(float[] viewMatrix, float[] projectionMatrix, float lightIntensity, AnchorModel anchor) {
        FontUtils.checkGlError("o00Oo0", "onDrawFrame start.");
        // Taken from the anchor on every frame; projectToScreen depends on the MVP built from it
        // below.
        this.modelMatrix = anchor.computeWorldMatrix();
        Matrix.multiplyMM(this.modelViewMatrix, 0, viewMatrix, 0, this.modelMatrix, 0);
        Matrix.multiplyMM(this.modelViewProjectionMatrix, 0, projectionMatrix, 0, this.modelViewMatrix, 0);
        GLES20.glUseProgram(this.program);
        Matrix.multiplyMV(this.transformedUp, 0, this.modelViewMatrix, 0, UP_VECTOR, 0);
        float[] up = this.transformedUp;
        // Scales the transformed up direction to unit length.
        float inverseLength = 1.0f / ((float) Math.sqrt(
                up[0] * up[0] + up[1] * up[1] + up[2] * up[2]));
        up[0] = up[0] * inverseLength;
        up[1] = up[1] * inverseLength;
        up[2] = up[2] * inverseLength;
        // The uniform at colorHandle carries the up direction in xyz and lightIntensity in w.
        GLES20.glUniform4f(this.colorHandle, up[0], up[1], up[2], lightIntensity);
        float[] tint = new float[4];
        // Visible anchors get the first three pose values inverted against 255 with the fourth
        // kept; others get a copy of pose as is.
        if (anchor.visible) {
            tint[0] = 255.0f - anchor.pose[0];
            tint[1] = 255.0f - anchor.pose[1];
            tint[2] = 255.0f - anchor.pose[2];
            tint[3] = anchor.pose[3];
        } else {
            tint = Arrays.copyOf(anchor.pose, anchor.pose.length);
        }
        GLES20.glUniform4fv(this.tintHandle, 1, tint, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
        GLES20.glUniform1i(this.textureHandle, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
        // All three attributes share vertexBuffer with tight packing: positions at offset 0,
        // normals and texture coordinates at their byte offsets.
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glVertexAttribPointer(this.normalHandle, 3, GLES20.GL_FLOAT, false, 0, this.normalOffset);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, this.texCoordOffset);
        // Unbinding here is harmless, since each attribute pointer already recorded vertexBuffer
        // as its source.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glUniformMatrix4fv(this.mvHandle, 1, false, this.modelViewMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, this.modelViewProjectionMatrix, 0);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.normalHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.indexBuffer);
        // Draws indexCount unsigned 16-bit indices from indexBuffer as triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, this.indexCount, GLES20.GL_UNSIGNED_SHORT, 0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.normalHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        FontUtils.checkGlError("o00Oo0", "onDrawFrame end.");
    }
}

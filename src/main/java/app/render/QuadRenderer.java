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

/**
 * Draws a textured, indexed mesh placed by an anchor pose, and maps its points to screen pixels
 * for touch tests.
 */
public class QuadRenderer {
    /**
     * w is 0, so transforming this vector ignores translation.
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
        int[] _tmpArray = new int[1];
        this.textureIds = _tmpArray;
        this.modelMatrix = new float[16];
        this.modelViewMatrix = new float[16];
        this.transformedUp = new float[4];
        this.modelViewProjectionMatrix = new float[16];
        // Six floats. expandBounds reads x, y and z from here by index.
        this.vertices = new float[6];
    }

    /**
     * Projects a model-space point to pixels with the origin at the top left and y pointing down.
     * For example, NDC (0, 1) maps to (screenWidth/2, 0). Index 2 keeps the NDC depth and index 3
     * becomes 1. A w of 0 gives infinite or NaN values.
     */
    public final float[] projectToScreen(float f0, float f1, float f2) {
        float[] _tmpArray1 = {f0, f1, f2, 1.0f};
        float[] _tmpArray2 = new float[4];
        Matrix.multiplyMV(_tmpArray2, 0, this.modelViewProjectionMatrix, 0, _tmpArray1, 0);
        _tmpArray2[0] = _tmpArray2[0] / _tmpArray2[3];
        _tmpArray2[1] = _tmpArray2[1] / _tmpArray2[3];
        _tmpArray2[2] = _tmpArray2[2] / _tmpArray2[3];
        _tmpArray2[0] = _tmpArray2[0] + 1.0f;
        _tmpArray2[1] = 1.0f - _tmpArray2[1];
        _tmpArray2[0] = this.screenWidth * _tmpArray2[0];
        _tmpArray2[1] = this.screenHeight * _tmpArray2[1];
        _tmpArray2[3] = 1.0f;
        _tmpArray2[0] = _tmpArray2[0] / 2.0f;
        _tmpArray2[1] = _tmpArray2[1] / 2.0f;
        return _tmpArray2;
    }

    /**
     * Bounds are {minX, maxX, minY, maxY}. Points on an edge count as outside, and a null event or
     * an array shorter than four returns false.
     */
    public final boolean isTouchInside(MotionEvent motionEvent, float[] fArr) {
        return motionEvent != null && fArr.length >= 4 && motionEvent.getX() > fArr[0] && motionEvent.getX() < fArr[1] && motionEvent.getY() > fArr[2] && motionEvent.getY() < fArr[3];
    }

    /**
     * iArr holds three indexes into vertices for x, y and z. fArr grows in place to include the
     * projected point, and the same array is returned.
     */
    public final float[] expandBounds(float[] fArr, int[] iArr) {
        float[] fArrProjectToScreen = projectToScreen(this.vertices[iArr[0]], this.vertices[iArr[1]], this.vertices[iArr[2]]);
        if (fArrProjectToScreen[0] < fArr[0]) {
            fArr[0] = fArrProjectToScreen[0];
        }
        if (fArrProjectToScreen[0] > fArr[1]) {
            fArr[1] = fArrProjectToScreen[0];
        }
        if (fArrProjectToScreen[1] < fArr[2]) {
            fArr[2] = fArrProjectToScreen[1];
        }
        if (fArrProjectToScreen[1] > fArr[3]) {
            fArr[3] = fArrProjectToScreen[1];
        }
        return fArr;
    }

    public void onDrawFrame(float[] tmpArray1, float[] viewMatrix, float p, AnchorModel cameraPose) {
        FontUtils.checkGlError("o00Oo0", "onDrawFrame start.");
        // projectToScreen and expandBounds use the matrices computed here on the latest frame.
        this.modelMatrix = cameraPose.computeWorldMatrix();
        Matrix.multiplyMM(this.modelViewMatrix, 0, tmpArray1, 0, this.modelMatrix, 0);
        Matrix.multiplyMM(this.modelViewProjectionMatrix, 0, viewMatrix, 0, this.modelViewMatrix, 0);
        GLES20.glUseProgram(this.program);
        Matrix.multiplyMV(this.transformedUp, 0, this.modelViewMatrix, 0, UP_VECTOR, 0);
        float[] fArr1 = this.transformedUp;
        // Normalizes the eye-space up direction. A zero-length result gives infinite or NaN
        // components.
        float fOooO = 1.0f / ((float) Math.sqrt(
                fArr1[0] * fArr1[0] + fArr1[1] * fArr1[1] + fArr1[2] * fArr1[2]));
        fArr1[0] = fArr1[0] * fOooO;
        fArr1[1] = fArr1[1] * fOooO;
        fArr1[2] = fArr1[2] * fOooO;
        int fGlGetUniformLocation = this.colorHandle;
        float[] fArr2 = this.transformedUp;
        // The uniform at colorHandle carries the up direction in xyz and p in w.
        GLES20.glUniform4f(fGlGetUniformLocation, fArr2[0], fArr2[1], fArr2[2], p);
        float[] fArr3 = new float[4];
        // A visible pose has its RGB inverted against 255 with alpha kept. Otherwise an unchanged
        // copy of the pose values is used.
        if (cameraPose.visible) {
            fArr3[0] = 255.0f - cameraPose.pose[0];
            fArr3[1] = 255.0f - cameraPose.pose[1];
            fArr3[2] = 255.0f - cameraPose.pose[2];
            fArr3[3] = cameraPose.pose[3];
        } else {
            float[] fArr4 = cameraPose.pose;
            fArr3 = Arrays.copyOf(fArr4, fArr4.length);
        }
        GLES20.glUniform4fv(this.tintHandle, 1, fArr3, 0);
        // Texture unit 0 (GL_TEXTURE0) must match the sampler value 0 set below.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.textureIds[0]);
        GLES20.glUniform1i(this.textureHandle, 0);
        GLES20.glBindBuffer(34962, this.vertexBuffer);
        // All three attributes read tightly packed data from one array buffer, with normals and
        // texture coordinates at their byte offsets. Unbinding afterwards leaves these pointers in
        // place.
        GLES20.glVertexAttribPointer(this.positionHandle, 3, 5126, false, 0, 0);
        GLES20.glVertexAttribPointer(this.normalHandle, 3, 5126, false, 0, this.normalOffset);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 0, this.texCoordOffset);
        GLES20.glBindBuffer(34962, 0);
        GLES20.glUniformMatrix4fv(this.mvHandle, 1, false, this.modelViewMatrix, 0);
        GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, this.modelViewProjectionMatrix, 0);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.normalHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindBuffer(34963, this.indexBuffer);
        // GL_TRIANGLES drawn from unsigned short indices in the bound element buffer, starting at
        // offset 0.
        GLES20.glDrawElements(4, this.indexCount, 5123, 0);
        GLES20.glBindBuffer(34963, 0);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.normalHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(3553, 0);
        FontUtils.checkGlError("o00Oo0", "onDrawFrame end.");
    }
}

/*
 * Draws a point cloud from ARPointCloud as fixed-size colored GL points through a vertex buffer
 * object. draw uploads the cloud's points only when a different cloud object arrives, growing the
 * buffer first when needed, and then draws whatever the buffer holds. program, vertexBuffer,
 * bufferCapacity and the handle fields must hold valid values before draw is called.
 */
package app.render;

import app.util.FontUtils;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.huawei.hiar.ARPointCloud;

public class PointCloudRenderer {
    /**
     * Bytes allocated in vertexBuffer; it only grows, by doubling.
     */
    public int bufferCapacity;
    public int pointCount;
    public int positionHandle;
    public int program;
    public int vertexBuffer;
    public ARPointCloud cloud;
    public int mvpHandle;
    public int pointSizeHandle;
    public int colorHandle;

    public PointCloudRenderer() {
        this.pointCount = 0;
        this.cloud = null;
    }

    public void draw(ARPointCloud aRPointCloud, float[] mvMatrix, float[] mvpMatrix) {
        FontUtils.checkGlError("ARPointCloud", "start update");
        ARPointCloud aRPointCloud2 = this.cloud;
        // Passing the same cloud object as last time skips the upload and draws the points
        // already in the buffer.
        if (aRPointCloud2 != aRPointCloud) {
            FontUtils.checkGlError("ARPointCloud", "before update");
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
            this.cloud = aRPointCloud;
            // Four floats per point, so a buffer with 400 floats remaining gives 100 points of 16
            // bytes each.
            this.pointCount = this.cloud.getPoints().remaining() / 4;

            // If the VBO is not large enough to fit the new point cloud, resize it.
            if (this.bufferCapacity < this.pointCount * 16) {
                // Doubles until 16 bytes per point fit: capacity 1024 with 100 points (1600 bytes)
                // becomes 2048.
                while (this.bufferCapacity < this.pointCount * 16) {
                    this.bufferCapacity *= 2;
                }
                // Reallocates with no data; the sub-upload that follows fills it.
                GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, this.bufferCapacity, null, GLES20.GL_DYNAMIC_DRAW);
            }
            GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, this.pointCount * 16, this.cloud.getPoints());
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
            FontUtils.checkGlError("ARPointCloud", "end update and before draw");
        }
        float[] mvpMatrix2 = new float[16];
        // The combined matrix is mvpMatrix times mvMatrix, sent below as the MVP uniform.
        Matrix.multiplyMM(mvpMatrix2, 0, mvpMatrix, 0, mvMatrix, 0);
        GLES20.glUseProgram(this.program);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.vertexBuffer);
        // Four floats per vertex with a 16-byte stride, matching the upload layout.
        GLES20.glVertexAttribPointer(this.positionHandle, 4, GLES20.GL_FLOAT, false, 16, 0);
        GLES20.glUniform4f(this.colorHandle, 1.0f, 0.94509804f, 0.2627451f, 1.0f);
        GLES20.glUniformMatrix4fv(this.mvpHandle, 1, false, mvpMatrix2, 0);
        GLES20.glUniform1f(this.pointSizeHandle, 10.0f);
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, this.pointCount);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        FontUtils.checkGlError("ARPointCloud", "after draw");
    }
}

/*
 * Draws a thin box between two points of a TileTransform through its ShapeRenderer. draw sets the
 * color from the transform's packed color int, writes eight corners into ShapeRenderer's vertex
 * array, uploads them to the renderer's client-side buffer, and draws with its index array. The
 * half-height of the box is scaled by the width to height ratio, while the x and z offsets stay at
 * 0.002.
 */
package app.render;

import app.util.FontUtils;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.util.Arrays;
import java.util.Objects;

import app.offlinemap.TileTransform;

import ar.bravotix.Vector32;

public class RectanglePolygon {
    public ShapeRenderer shape;
    public float width;
    public float height;


    public void draw(TileTransform transform, float[] float_arr1, float[] float_arr2) {
        // Half-height of the box: 0.002 scaled by width / height, so width 1080 and height 2160
        // give 0.001.
        float length = 0.002f / this.height * this.width;
        ShapeRenderer shapeRenderer = this.shape;
        ((float[]) transform.buffer)[0] = Color.red(transform.type) / 255.0f;
        ((float[]) transform.buffer)[1] = Color.green(transform.type) / 255.0f;
        ((float[]) transform.buffer)[2] = Color.blue(transform.type) / 255.0f;
        ((float[]) transform.buffer)[3] = Color.alpha(transform.type) / 255.0f;
        // transform.buffer, which must be a float[] of four or more entries, now holds r, g, b and
        // a of transform.type scaled to 0..1; shape gets its own copy.
        float[] fArr3 = (float[]) transform.buffer;
        shapeRenderer.color = Arrays.copyOf(fArr3, fArr3.length);
        ShapeRenderer shapeRenderer2 = this.shape;
        // Corners 0 to 3 are the top face at y + length, with source and target each offset by
        // -0.002 and +0.002 together in x and z; corners 4 to 7 repeat them at y - length.
        float f0 = ((Vector32) transform.source).x - 0.002f;
        float f1 = length + ((Vector32) transform.source).y;
        float f2 = ((Vector32) transform.source).z - 0.002f;
        float f3 = ((Vector32) transform.source).x + 0.002f;
        float f4 = length + ((Vector32) transform.source).y;
        float f5 = ((Vector32) transform.source).z + 0.002f;
        float f6 = ((Vector32) transform.target).x + 0.002f;
        float f7 = length + ((Vector32) transform.target).y;
        float f8 = ((Vector32) transform.target).z + 0.002f;
        float f9 = ((Vector32) transform.target).x - 0.002f;
        float f10 = length + ((Vector32) transform.target).y;
        float f11 = ((Vector32) transform.target).z - 0.002f;
        float f12 = ((Vector32) transform.source).x - 0.002f;
        float f13 = ((Vector32) transform.source).y - length;
        float f14 = ((Vector32) transform.source).z - 0.002f;
        float f15 = ((Vector32) transform.source).x + 0.002f;
        float f16 = ((Vector32) transform.source).y - length;
        float f17 = ((Vector32) transform.source).z + 0.002f;
        float f18 = ((Vector32) transform.target).x + 0.002f;
        float f19 = ((Vector32) transform.target).y - length;
        float f20 = ((Vector32) transform.target).z + 0.002f;
        float f21 = ((Vector32) transform.target).x - 0.002f;
        float f22 = ((Vector32) transform.target).y - length;
        float f23 = ((Vector32) transform.target).z - 0.002f;
        Objects.requireNonNull(shapeRenderer2);
        // ShapeRenderer.vertices is static, so every user shares it; each draw overwrites all 24
        // entries (8 corners times 3) before uploading.
        float[] fArr4 = ShapeRenderer.vertices;
        fArr4[0] = f0;
        fArr4[1] = f1;
        fArr4[2] = f2;
        fArr4[3] = f3;
        fArr4[4] = f4;
        fArr4[5] = f5;
        fArr4[6] = f6;
        fArr4[7] = f7;
        fArr4[8] = f8;
        fArr4[9] = f9;
        fArr4[10] = f10;
        fArr4[11] = f11;
        fArr4[12] = f12;
        fArr4[13] = f13;
        fArr4[14] = f14;
        fArr4[15] = f15;
        fArr4[16] = f16;
        fArr4[17] = f17;
        fArr4[18] = f18;
        fArr4[19] = f19;
        fArr4[20] = f20;
        fArr4[21] = f21;
        fArr4[22] = f22;
        fArr4[23] = f23;
        // put advances the position; the reset after it lets GL read from the first vertex.
        shapeRenderer2.vertexBuffer.put(fArr4);
        ((Buffer) shapeRenderer2.vertexBuffer).position(0);
        ShapeRenderer shapeRenderer3 = this.shape;
        Objects.requireNonNull(shapeRenderer3);
        FontUtils.checkGlError("RectanglePolygon", "Before draw");
        // shape.mvpMatrix gets the third argument times shape.modelMatrix, then shape.viewMatrix
        // gets the second argument times that; the latter is what uMVPMatrix receives.
        Matrix.multiplyMM(shapeRenderer3.mvpMatrix, 0, float_arr2, 0, shapeRenderer3.modelMatrix, 0);
        Matrix.multiplyMM(shapeRenderer3.viewMatrix, 0, float_arr1, 0, shapeRenderer3.mvpMatrix, 0);
        GLES20.glUseProgram(shapeRenderer3.program);
        // The attribute location is looked up on each draw and kept in shape.count.
        shapeRenderer3.count = GLES20.glGetAttribLocation(shapeRenderer3.program, "vPosition");
        GLES20.glEnableVertexAttribArray(shapeRenderer3.count);
        // Three floats per vertex with a 12-byte stride, read straight from the client-side
        // buffer.
        GLES20.glVertexAttribPointer(shapeRenderer3.count, 3, GLES20.GL_FLOAT, false, 12, shapeRenderer3.vertexBuffer);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(shapeRenderer3.program, "vColor"), 1, shapeRenderer3.color, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(shapeRenderer3.program, "uMVPMatrix"), 1, false, shapeRenderer3.viewMatrix, 0);
        // The element count comes from shape.indices, read from the client-side indexBuffer.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, shapeRenderer3.indices.length, GLES20.GL_UNSIGNED_SHORT, shapeRenderer3.indexBuffer);
        GLES20.glDisableVertexAttribArray(shapeRenderer3.count);
    }
}

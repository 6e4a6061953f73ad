/*
 * Pairs an AR anchor with a fixed local scale and rotation and combines them into a world matrix;
 * the anchor's pose is reread on each computeWorldMatrix call.
 */
package ar.bravotix;

import android.opengl.Matrix;

import com.huawei.hiar.ARAnchor;

import java.util.Arrays;

/**
 * 在空间中应用特定虚拟对象锚定
 */
public class AnchorModel {
    public float[] pose;
    public ARAnchor anchor;
    public float[] modelMatrix;
    public boolean visible;
    public String label;

    public AnchorModel(ARAnchor arAnchor, float[] poseValues) {
        pose = new float[4];
        modelMatrix = new float[16];
        visible = false;
        label = "";
        // Replaces the 4-element array above with a copy whose length follows poseValues.
        pose = Arrays.copyOf(poseValues, poseValues.length);
        anchor = arAnchor;
        Matrix.setIdentityM(modelMatrix, 0);
        float[] matrix = modelMatrix;
        // Uniform 0.02 scale on the diagonal, then a 315-degree turn about the Y axis.
        matrix[0] = 0.02f;
        matrix[5] = 0.02f;
        matrix[10] = 0.02f;
        Matrix.rotateM(matrix, 0, 315.0f, 0.0f, 1.0f, 0.0f);
    }

    public float[] computeWorldMatrix() {
        float[] anchorMatrix = new float[16];
        if (anchor != null) {
            anchor.getPose().toMatrix(anchorMatrix, 0);
        } else {
            // Without an anchor, identity leaves only the local transform.
            Matrix.setIdentityM(anchorMatrix, 0);
        }
        float[] result = new float[16];
        Matrix.multiplyMM(result, 0, anchorMatrix, 0, modelMatrix, 0);
        return result;
    }
}

/*
 * Holds the GLSL source of two shader pairs, the lit textured object and the point cloud, and
 * builds GL programs from such pairs. createProgram compiles each stage through compile, then
 * links them and checks the link status. Each failure is logged under TAG and returned as 0, GL's
 * no-object name, so a caller has to test for 0. Every GLES20 call here needs a current GL
 * context.
 */
package app.render;

import android.opengl.GLES20;
import android.util.Log;

/**
 * The AR renderer's shader programs: the lit, textured sphere of an anchor and the point cloud.
 */
public final class ShaderUtil {
    private static final String TAG = "ShaderUtil";

    /**
     * Using 0.0 as w drops the view matrix's translation, so only its rotation turns the normal
     * before it is normalised.
     */
    public static final String OBJECT_VERTEX_SHADER =
            "uniform mat4 inViewMatrix;\n"
            + "uniform mat4 inMVPMatrix;\n"
            + "attribute vec4 inObjectPosition;\n"
            + "attribute vec3 inObjectNormalVector;\n"
            + "attribute vec2 inTexCoordinate;\n"
            + "varying vec3 varCameraNormalVector;\n"
            + "varying vec2 varTexCoordinate;\n"
            + "void main() {\n"
            + "    varCameraNormalVector = normalize((inViewMatrix * vec4(inObjectNormalVector, 0.0)).xyz);\n"
            + "    varTexCoordinate = inTexCoordinate;\n"
            + "    gl_Position = inMVPMatrix * inObjectPosition;\n"
            + "}";
    /**
     * The diffuse term is remapped from 0..1 to 0.5..1, so a face turned away keeps half
     * brightness (a dot of 0.6 gives 0.8); inObjectColor arrives in 0..255 and is divided by 255,
     * and inLight.w scales the lit colour before the texture sample multiplies it.
     */
    public static final String OBJECT_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "uniform sampler2D inObjectTexture;\n"
            + "uniform vec4 inLight;\n"
            + "uniform vec4 inObjectColor;\n"
            + "varying vec3 varCameraNormalVector;\n"
            + "varying vec2 varTexCoordinate;\n"
            + "void main() {\n"
            + "    float diffuse = max(dot(varCameraNormalVector, normalize(inLight.xyz)), 0.0) * 0.5 + 0.5;\n"
            + "    vec4 color = inObjectColor / 255.0;\n"
            + "    gl_FragColor = vec4(color.rgb * diffuse * inLight.w, color.a) * texture2D(inObjectTexture, varTexCoordinate);\n"
            + "}";
    /**
     * Every point gets the same u_Color and u_PointSize; the position's w is replaced by 1.0, so a
     * fourth value in a_Position never affects placement.
     */
    public static final String POINT_CLOUD_VERTEX_SHADER =
            "uniform mat4 u_ModelViewProjection;\n"
            + "uniform vec4 u_Color;\n"
            + "uniform float u_PointSize;\n"
            + "attribute vec4 a_Position;\n"
            + "varying vec4 v_Color;\n"
            + "void main() {\n"
            + "    v_Color = u_Color;\n"
            + "    gl_Position = u_ModelViewProjection * vec4(a_Position.xyz, 1.0);\n"
            + "    gl_PointSize = u_PointSize;\n"
            + "}";
    public static final String POINT_CLOUD_FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec4 v_Color;\n"
            + "void main() {\n"
            + "    gl_FragColor = v_Color;\n"
            + "}";

    private ShaderUtil() {
    }

    /** Compiles and links the two shaders; 0 when either fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // Both stages are compiled before this check, so each stage that fails logs its own error.
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // A failed link deletes the program, so no unlinked name reaches the caller.
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}

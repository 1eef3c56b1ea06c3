/*
 * Builds linked GL programs from shader source and turns GL failures into RuntimeExceptions that
 * carry the info log or the error code. createProgram calls loadShader for each stage, links, and
 * deletes both shader objects whether or not linking worked. Every call needs a thread with a
 * current GL context.
 */
package unnamed;

import android.opengl.GLES20;

/** Small GL helpers: building a program from shader sources and checking for errors. */
public final class GlUtils {

    /**
     * glGetError returns one pending error flag per call, so this reports at most one error per
     * check.
     */
    public static void checkError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /**
     * GL returns -1 for a name it cannot find or that the linker dropped as unused, so any
     * negative location throws.
     */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate " + label + " in program");
        }
    }

    /**
     * A compile failure in either shader throws from loadShader before any program object is
     * created.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        checkError("glCreateProgram");
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The program keeps the shaders it links; they go with it when it is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // The shaders are already flagged for deletion here, so a failed link frees them along
        // with the program.
        if (status[0] != GLES20.GL_TRUE) {
            // The log is read before the delete because it belongs to the program object.
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        return program;
    }

    public static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }
}

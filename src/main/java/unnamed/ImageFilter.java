/*
 * Base GPU filter. It holds shader sources, links them into a program on the GL thread in init,
 * and draw renders a full quad from a texture. Parameter setters may be called from any thread;
 * they only queue closures on runOnDraw. draw drains that queue after glUseProgram, so the uploads
 * land in this program. Subclasses hook in through onInit and onDrawArraysPre.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * A GPU filter: vertex and fragment shader source, and a queue of tasks (mostly uniform uploads)
 * that run on the GL thread before the next draw. Without a shader of its own it draws the image
 * unchanged.
 */
public class ImageFilter implements ShaderContext {
    /**
     * Passes position through unchanged, so the cube buffer holds clip-space coordinates. It
     * forwards only the xy of the texture coordinate.
     */
    public static final String VERTEX_SHADER = "attribute vec4 position;"
            + "attribute vec4 inputTextureCoordinate;"
            + "varying vec2 textureCoordinate;"
            + "void main() {"
            + " gl_Position = position;"
            + " textureCoordinate = inputTextureCoordinate.xy;"
            + "}";
    /** What every fragment shader starts with. */
    public static final String HEAD = "precision mediump float;"
            + "varying vec2 textureCoordinate;"
            + "uniform sampler2D inputImageTexture;";
    /**
     * The no-argument constructor uses this shader, which samples the input unchanged.
     */
    public static final String FRAGMENT_SHADER = HEAD
            + "void main() {"
            + " gl_FragColor = texture2D(inputImageTexture, textureCoordinate);"
            + "}";

    public final String vertexShader;
    public final String fragmentShader;
    /**
     * Guarded by its own lock, because setters run on the caller's thread while draw runs on the
     * GL thread.
     */
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    /**
     * Set by init, and 0 until then.
     */
    public int program;
    /**
     * Stored by onOutputSizeChanged. Nothing in this class reads these fields, but subclasses can.
     */
    public int outputWidth;
    public int outputHeight;

    public ImageFilter() {
        this(FRAGMENT_SHADER);
    }

    public ImageFilter(String fragmentShader) {
        this.vertexShader = VERTEX_SHADER;
        this.fragmentShader = fragmentShader;
    }

    /** GL thread: compiles and links the program. */
    public void init() {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(program);
        // onInit runs after linking, so overrides can look up uniform and attribute locations.
        onInit();
    }

    public void onInit() {
    }

    public static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** GL thread: draws the texture through this filter onto the bound framebuffer. */
    public void draw(int textureId, FloatBuffer cube, FloatBuffer textureCoordinates) {
        // The program is made current first so that the glUniform calls in the pending tasks apply
        // to it.
        GLES20.glUseProgram(program);
        runPendingOnDrawTasks();
        // The locations are looked up again on every draw rather than cached.
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        // glVertexAttribPointer reads from the buffer's current position, so each buffer is
        // rewound first. Each vertex takes 2 floats.
        cube.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(position);
        textureCoordinates.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, textureCoordinates);
        GLES20.glEnableVertexAttribArray(coordinate);
        // The main image always goes on texture unit 0, and the sampler is set to 0 to match.
        // Subclasses bind further units in onDrawArraysPre.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(uniform("inputImageTexture"), 0);
        onDrawArraysPre();
        // Four vertices drawn as a triangle strip make the two triangles of one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
    }

    /** Binds extra textures before the draw call. */
    public void onDrawArraysPre() {
    }

    public void runOnDraw(Runnable task) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(task);
        }
    }

    public void runPendingOnDrawTasks() {
        synchronized (runOnDraw) {
            // The lock stays held while tasks run. A task that queues another on the same thread
            // re-enters the lock, and the new task runs in the same loop.
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    /** GL thread: the uniform's location in the linked program. */
    public int uniform(String name) {
        return GLES20.glGetUniformLocation(program, name);
    }

    public void setFloat(String name, float value) {
        // The name and value are captured now, and the upload happens at the next draw.
        runOnDraw(() -> GLES20.glUniform1f(uniform(name), value));
    }

    public void setFloatVec2(String name, float x, float y) {
        runOnDraw(() -> GLES20.glUniform2f(uniform(name), x, y));
    }

    public void setFloatVec3(String name, float[] values) {
        runOnDraw(() -> new UniformUploader(this, uniform(name), values).run());
    }

    /** GL thread: uploads the bitmap into the texture, generating it when the id is -1. */
    public static int loadTexture(Bitmap bitmap, int textureId) {
        // A textureId of -1 means no texture exists yet, so a new name is generated. Otherwise the
        // existing texture's image is replaced.
        if (textureId == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            textureId = ids[0];
        }
        // The texture is still bound to GL_TEXTURE_2D on the active unit after this returns.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        setTextureParameters();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return textureId;
    }

    public static void setTextureParameters() {
        // GLES 2.0 needs CLAMP_TO_EDGE and a non-mipmap minifying filter for non-power-of-two
        // textures, and no mipmaps are generated here.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}

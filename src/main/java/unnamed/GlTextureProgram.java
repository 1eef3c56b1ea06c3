package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

/**
 * Builds and manages a GL program that draws external OES textures.
 */
public class GlTextureProgram {

  static {
    new CameraLogger(GlTextureProgram.class.getSimpleName());
  }

  public GlProgramParams fallbackParams;
  public GlProgramParams params;
  /**
   * -1 means no program exists, either not yet built or already released. release() checks for it.
   */
  public int programHandle = -1;
  /**
   * The default target is external OES, which matches the samplerExternalOES sampler in the
   * fragment shader.
   */
  public int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
  public int textureUnit = GLES20.GL_TEXTURE0;

  /**
   * Builds a texture program with the default parameters.
   */
  public GlTextureProgram() {
    this(new DefaultTextureProgramParams());
  }

  public GlTextureProgram(@NonNull GlProgramParams params) {
    this.params = params;
    buildProgram();
  }

    /**
     * Creates the program from shaders bound to the variable names of the params.
     */
    public final void buildProgram() {
        // The params must be a TextureProgramParams; other types throw ClassCastException. The
        // no-argument constructor supplies a DefaultTextureProgramParams.
        TextureProgramParams params = (TextureProgramParams) this.params;
        String vs = "uniform mat4 " + params.mvpMatrixName + ";\n"
                + "uniform mat4 " + params.textureMatrixName + ";\n"
                + "attribute vec4 " + params.positionName + ";\n"
                + "attribute vec4 " + params.textureCoordsName + ";\n"
                + "varying vec2 " + params.varyingName + ";\n"
                + "void main() {\n"
                + "    gl_Position = " + params.mvpMatrixName + " * " + params.positionName + ";\n"
                + "    " + params.varyingName + " = (" + params.textureMatrixName + " * " + params.textureCoordsName + ").xy;\n"
                + "}\n";

        // GLSL ES requires the #extension line before any other code. The varying name must match
        // the vertex shader's, or the program will not link.
        String fs = "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 " + params.varyingName + ";\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(sTexture, " + params.varyingName + ");\n"
                + "}\n";

        // Locations are read only after linking, and they stay valid only for this program handle.
        programHandle = GlUtils.createProgram(vs, fs);

        // Get all attribute/uniform locations with the program we just built.
        params.programHandle = programHandle;

        params.positionLocation = GLES20.glGetAttribLocation(programHandle, params.positionName);
        GlUtils.checkLocation(params.positionLocation, params.positionName);

        params.textureCoordsLocation = GLES20.glGetAttribLocation(programHandle, params.textureCoordsName);
        GlUtils.checkLocation(params.textureCoordsLocation, params.textureCoordsName);

        params.mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, params.mvpMatrixName);
        GlUtils.checkLocation(params.mvpMatrixLocation, params.mvpMatrixName);

        params.textureMatrixLocation = GLES20.glGetUniformLocation(programHandle, params.textureMatrixName);
        GlUtils.checkLocation(params.textureMatrixLocation, params.textureMatrixName);
    }

  /**
   * Creates a new texture bound to this program's texture unit and target.
   *
   * @return the texture id.
   */
  public int createTexture() {
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GlUtils.checkError("glGenTextures");
    int textureHandle = textures[0];
    // Bind it to this program's texture unit and target.
    GLES20.glActiveTexture(textureUnit);
    GLES20.glBindTexture(textureTarget, textureHandle);
    GlUtils.checkError("glBindTexture " + textureHandle);
    // Parameters always go to the external OES target, whatever textureTarget holds. External
    // textures allow only NEAREST or LINEAR minification, with no mipmaps.
    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
            GLES20.GL_NEAREST);
    GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
            GLES20.GL_LINEAR);
    // Clamp texture coordinates at the edges.
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
            GLES20.GL_CLAMP_TO_EDGE);
    GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
            GLES20.GL_CLAMP_TO_EDGE);
    GlUtils.checkError("glTexParameter");
    return textureHandle;
  }

    public void release() {
        // A second call does nothing, because the handle is already -1.
        if (programHandle != -1) {
            TextureProgramParams params = (TextureProgramParams) this.params;
            // The params' locations are reset to -1 so stale values are not used after the program
            // is deleted.
            params.programHandle = -1;
            params.positionLocation = -1;
            params.textureCoordsLocation = -1;
            params.mvpMatrixLocation = -1;
            params.textureMatrixLocation = -1;
            GLES20.glDeleteProgram(programHandle);
            programHandle = -1;
        }
    }
}

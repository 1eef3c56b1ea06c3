/*
 * Base holding a texture program's shader names and their looked-up locations. Subclasses fix the
 * five names through the constructor, as StandardTextureProgramParams does. The four locations
 * start at -1.
 */
package unnamed;

/**
 * The variable names of a texture program's shaders, and their locations in the built program
 * (-1 until it is built, and again after it is released).
 */
public abstract class TextureProgramParams extends GlProgramParams {
    public final String positionName;
    public final String textureCoordsName;
    public final String mvpMatrixName;
    public final String textureMatrixName;
    /**
     * The varying has no location field, because a varying is only passed between the shaders and
     * is never set from the application.
     */
    public final String varyingName;

    /**
     * -1 is also what GLES reports for a name that is not an active variable, so a misspelt name
     * looks the same as an unbuilt program.
     */
    public int positionLocation = -1;
    public int textureCoordsLocation = -1;
    public int mvpMatrixLocation = -1;
    public int textureMatrixLocation = -1;

    public TextureProgramParams(String positionName, String textureCoordsName, String mvpMatrixName,
                                String textureMatrixName, String varyingName) {
        this.positionName = positionName;
        this.textureCoordsName = textureCoordsName;
        this.mvpMatrixName = mvpMatrixName;
        this.textureMatrixName = textureMatrixName;
        this.varyingName = varyingName;
    }
}

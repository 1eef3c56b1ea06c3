/*
 * Fixes the five shader names once, so subclasses only add their own parameters.
 */
package unnamed;

/** Texture program parameters with the usual shader variable names. */
public abstract class StandardTextureProgramParams extends TextureProgramParams {
    public StandardTextureProgramParams() {
        super("aPosition", "aTextureCoord", "uMVPMatrix", "uTexMatrix", "vTextureCoord");
    }
}

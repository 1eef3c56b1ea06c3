package unnamed;

/** Texture program parameters with the usual shader variable names. */
public abstract class Panel extends TextureProgramParams {
    public Panel() {
        super("aPosition", "aTextureCoord", "uMVPMatrix", "uTexMatrix", "vTextureCoord");
    }
}

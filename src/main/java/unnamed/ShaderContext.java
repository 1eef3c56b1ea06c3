package unnamed;

/**
 * A filter whose GL program is in use when its queued uniform tasks run.
 */
public interface ShaderContext {
}

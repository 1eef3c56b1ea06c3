package unnamed;

/**
 * The options a decode passes on to its loaders and decoders.
 */
public final class Options {
}

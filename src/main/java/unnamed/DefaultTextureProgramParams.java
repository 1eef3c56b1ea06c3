package unnamed;

/**
 * Adds nothing to StandardTextureProgramParams. It only gives it a concrete, final type.
 */
public final class DefaultTextureProgramParams extends StandardTextureProgramParams {
}

package unnamed;

/**
 * One running load, as its target holds it.
 */
public interface LoadRequest {
}

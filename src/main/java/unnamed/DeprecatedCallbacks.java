/*
 * Combines BaseCallbacks and ExtraCallbacks into one type and adds no members of its own.
 */
package unnamed;

@Deprecated
public interface DeprecatedCallbacks extends BaseCallbacks, ExtraCallbacks {
}

/*
 * Base for parameter holders, giving each subclass the programHandle field.
 */
package unnamed;

/** What every GL program's parameters carry: the program they are bound to, -1 for none. */
public abstract class GlProgramParams {
    public int programHandle = -1;
}

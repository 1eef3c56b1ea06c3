/*
 * Three string constants that are all null, so anything that reads one gets null.
 */
package unnamed;

/**
 * The code's hidden string table. Its values are not in this code: each field exists and holds
 * no text.
 */
public final class DecodedStringTable {
    public static final String decodedString033 = null;
    public static final String decodedString062 = null;
    public static final String decodedString068 = null;
}

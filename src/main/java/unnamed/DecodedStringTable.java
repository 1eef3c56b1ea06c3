package unnamed;

/**
 * The code's hidden string table. Its values are kept encoded in the original and are not
 * decoded here: each field exists and holds no text, so DatabaseHelper opens
 * an in-memory database and its create statement fails into its own catch.
 */
public final class DecodedStringTable {
    public static final String decodedString033 = null;
    public static final String decodedString062 = null;
    public static final String decodedString068 = null;
}

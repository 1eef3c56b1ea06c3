/*
 * A small wrapper around StringBuilder whose append returns the same builder for chaining.
 */
package unnamed;

/**
 * Chained string building: TextBuilder.of(a).append(b).toString().
 */
public final class TextBuilder {

    public final StringBuilder builder;

    public TextBuilder(String start) {
        // A null start throws a NullPointerException here, since StringBuilder cannot be built
        // from null.
        builder = new StringBuilder(start);
    }

    public static TextBuilder of(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(String text) {
        // A null text is appended as the four letters "null", as StringBuilder does.
        builder.append(text);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}

/*
 * Holds two references that are final and set only in the constructor.
 */
package unnamed;

/**
 * Two values kept together.
 */
public final class PairHolder<A, B> {
    public final A first;
    public final B second;

    public PairHolder(A first, B second) {
        this.first = first;
        this.second = second;
    }
}

/*
 * Holds a rank as a boxed Long, so the rank may be null.
 */
package unnamed;

public class RankedItem {
    public Long rank;

    public RankedItem(Long rank) {
        this.rank = rank;
    }
}

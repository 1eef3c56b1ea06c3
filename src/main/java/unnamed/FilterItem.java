/*
 * A null filterType stands for no filter.
 */
package unnamed;

public class FilterItem {
    public final FilterType filterType;

    public FilterItem(FilterType filterType) {
        this.filterType = filterType;
    }
}

/*
 * Wraps a drawable with a two-state tint so one icon can show selection without a separate
 * selected image.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * The drawable painted in the colour when its view is selected, grey otherwise.
 */
public class TintedDrawable extends InsetDrawable {

    public TintedDrawable(Drawable drawable, int color) {
        // mutate gives this wrapper its own drawable state, so the tint does not spread to other
        // users of the same drawable resource. The inset of 0 leaves the bounds unchanged.
        super(drawable.mutate(), 0);
        // The first matching state set wins, and the empty set matches everything, so it must come
        // last. A selected view gets color, and any other view gets grey.
        setTintList(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{color, Color.GRAY}));
    }
}

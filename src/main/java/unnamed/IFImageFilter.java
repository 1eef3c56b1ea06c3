/*
 * Base for the map-driven filters. IF_HEAD extends HEAD2 with curves, vignette and overlay helpers
 * for the subclasses' shaders. addInputTexture decodes a drawable and appends it as the next extra
 * input, so the order of the subclasses' constructor calls fixes each map's index.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

/**
 * The IF filters: each reads its maps (drawables) beside the image. curves(map, c) looks each
 * channel up in a 256x3 map (red row on top, then green, then blue).
 */
public class IFImageFilter extends TwoInputFilter {
    /**
     * The y values are the row centres of the 3-row map: (0.5, 1.5, 2.5) / 3 gives 0.16667, 0.5
     * and 0.83333. vignette uses the distance from the centre as x, running from 0 in the middle
     * to about 0.707 in the corners. overlay switches on the base c, not on o.
     */
    public static final String IF_HEAD = HEAD2
            + "vec3 curves(sampler2D map, vec3 c) {"
            + " return vec3(texture2D(map, vec2(c.r, 0.16667)).r, texture2D(map, vec2(c.g, 0.5)).g,"
            + " texture2D(map, vec2(c.b, 0.83333)).b);"
            + "}"
            + "float vignette(sampler2D map) { return texture2D(map, vec2(distance(textureCoordinate, vec2(0.5)), 0.5)).r; }"
            + "vec3 overlay(vec3 c, vec3 o) { return mix(2.0 * c * o, 1.0 - 2.0 * (1.0 - c) * (1.0 - o), step(0.5, c)); }";

    public final Context context;

    public IFImageFilter(Context context, String fragmentShader) {
        super(fragmentShader);
        this.context = context;
    }

    public void addInputTexture(int resId) {
        // Decodes on the calling thread. Using inputs.size() as the index appends the map after
        // those already added.
        setInput(inputs.size(), BitmapFactory.decodeResource(context.getResources(), resId));
    }
}

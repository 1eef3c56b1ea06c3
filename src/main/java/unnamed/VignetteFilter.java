/*
 * Builds a vignette image filter: its fragment shader blends each pixel towards a colour by a
 * smoothstep of the pixel's distance from a center point, keeping the original alpha. The
 * constructor stores the parameters in public fields and pushes them into the matching uniforms.
 * Only the constructor sets the uniforms, so later changes to the fields do not reach the shader.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Darkens towards the colour from vignetteStart to vignetteEnd, by distance from the center.
 */
public class VignetteFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform vec2 vignetteCenter;"
            + "uniform vec3 vignetteColor;"
            + "uniform float vignetteStart;"
            + "uniform float vignetteEnd;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " float d = smoothstep(vignetteStart, vignetteEnd, distance(textureCoordinate, vignetteCenter));"
            + " gl_FragColor = vec4(mix(c.rgb, vignetteColor, d), c.a);"
            + "}";

    public PointF center;
    public float[] color;
    public float start;
    public float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        super(SHADER);
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
        setFloatVec2("vignetteCenter", center.x, center.y);
        setFloatVec3("vignetteColor", color);
        setFloat("vignetteStart", start);
        setFloat("vignetteEnd", end);
    }
}

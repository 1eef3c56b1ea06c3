/*
 * Builds a one-input shader filter that turns each pixel grey, overlays the colour on that grey,
 * and mixes the result into the original by intensity.
 */
package unnamed;

/**
 * Tints the grey image with the colour (an overlay), by the intensity.
 */
public class MonochromeFilter extends ImageFilter {
    public static final String SHADER = HEAD + "uniform float intensity;"
            + "uniform vec3 filterColor;"
            + "void main() {"
            + " vec4 c = texture2D(inputImageTexture, textureCoordinate);"
            + " vec3 g = vec3(dot(c.rgb, vec3(0.2125, 0.7154, 0.0721)));"
            + " vec3 t = mix(2.0 * g * filterColor, 1.0 - 2.0 * (1.0 - g) * (1.0 - filterColor), step(0.5, g));"
            + " gl_FragColor = vec4(mix(c.rgb, t, intensity), c.a);"
            + "}";

    public float intensity;
    public float[] color;

    public MonochromeFilter(float intensity, float[] color) {
        super(SHADER);
        this.intensity = intensity;
        this.color = color;
        setFloat("intensity", intensity);
        setFloatVec3("filterColor", color);
    }
}

package unnamed;

/**
 * The marker the camera view shows where it focuses. The camera here reports no focus events, so
 * it has nothing to draw.
 */
public class AutoFocusMarkerView {
}

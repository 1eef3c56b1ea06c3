package unnamed;

/**
 * The marker the camera view shows where it focuses. The camera view reports no focus events, so
 * it has nothing to draw.
 */
public class AutoFocusMarkerView {
}

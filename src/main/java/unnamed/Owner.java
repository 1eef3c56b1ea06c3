/*
 * Order matters: reordering the constants changes the ordinals that the view switches on.
 */
package unnamed;

/**
 * The doodle view's draw modes; DoodleDrawView switches on the ordinals (4 erases).
 */
public enum Owner {
    NONE, PEN_WATER, PEN_CRAYON, PEN_DOTS, PEN_ERASER
}

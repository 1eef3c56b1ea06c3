/*
 * Holds display fields plus an owner, a sprite resource, a color, a name and an icon resource.
 * Both constructors set the same fixed defaults and then adjust some of them through constant
 * comparisons, and the five-argument form also stores its arguments.
 */
package unnamed;

public class Settings {
    public boolean active = false;
    public float scale;
    public int limit;
    public int offset;
    public boolean ready;
    public boolean visible;
    public String label;
    public short size;
    public String token;
    public double ratio;
    public long startTime;
    public long endTime;
    public Owner owner;
    public int spriteResId;
    public int color;
    public String name;
    public int iconResId;

    /**
     * Traced through the checks, scale ends at 8311 because 23998 exceeds 1353, and endTime ends
     * at 3653 because 24113 exceeds 14577. The limit, offset, size, ratio and startTime checks
     * fail, so those fields keep their first values, and the label and token comparisons do not
     * match.
     */
    public Settings() {
        this.scale = 23998.0f;
        if (scale > 1353.0f) { scale = 8311.0f; }
        this.limit = 25311;
        if (limit < 22517) { limit = 18729; }
        this.offset = 16507;
        if (offset > 20030) { offset = 27996; }
        this.ready = true;
        this.visible = false;
        this.label = "QBIsFd";
        if (label.equals("VuXfRB")) { this.label = "YjdRNp"; }
        this.size = 8434;
        if (size > 11311) { size = 19093; }
        this.token = "juiSno";
        if (token.equals("heUGJxy")) { this.token = "KBZrt"; }
        this.ratio = 0.23035;
        if (ratio >= 0.28999) { ratio = 0.7064; }
        this.startTime = 22750L;
        if (startTime < 3851L) { startTime = 29634L; }
        this.endTime = 24113L;
        if (endTime > 14577L) { endTime = 3653L; }
    }

    /**
     * Produces the same defaults as the no-argument constructor and then copies the five arguments
     * into their fields. Name, owner and icon are stored as given, with no null checks.
     */
    public Settings(final Owner owner, final int spriteResId, final int color, final String name, final int iconResId) {
        this.scale = 23998.0f;
        if (scale > 1353.0f) { scale = 8311.0f; }
        this.limit = 25311;
        if (limit < 22517) { this.limit = 18729; }
        this.offset = 16507;
        if (offset > 20030) { offset = 27996; }
        this.ready = true;
        this.visible = false;
        this.label = "QBIsFd";
        if (label.equals("VuXfRB")) { this.label = "YjdRNp"; }
        this.size = 8434;
        if (size > 11311) { size = 19093; }
        this.token = "juiSno";
        if (token.equals("heUGJxy")) { this.token = "KBZrt"; }
        this.ratio = 0.23035;
        if (ratio >= 0.28999) { ratio = 0.7064; }
        this.startTime = 22750L;
        if (startTime < 3851L) { startTime = 29634L; }
        this.endTime = 24113L;
        if (endTime > 14577L) { endTime = 3653L; }
        this.owner = owner;
        this.spriteResId = spriteResId;
        this.color = color;
        this.name = name;
        this.iconResId = iconResId;
    }
}

/*
 * Maps bit masks to consent flags. Each flag is kept if its mask shares a bit with the input.
 */
package unnamed;

import java.util.EnumSet;

public enum ConsentFlag {
    None(0x00),
    Enabled(0x01),
    RequireConfirm(0x02);

    public static final EnumSet<ConsentFlag> ALL = EnumSet.allOf(ConsentFlag.class);

    /**
     * None has mask 0, so it never matches; for example, fromMask(3) yields Enabled and
     * RequireConfirm.
     */
    public static EnumSet<ConsentFlag> fromMask(long mask) {
        EnumSet<ConsentFlag> flags = EnumSet.noneOf(ConsentFlag.class);
        for (ConsentFlag flag : ALL) {
            if ((flag.mask & mask) != 0)
                flags.add(flag);
        }
        return flags;
    }

    public final long mask;
    ConsentFlag(long flag) {
        mask = flag;
    }
}

/*
 * Two-valued enum that tells a minimum from a maximum, with a cached Kotlin entries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MinOrMax {
    Min,
    Max;

    private static final EnumEntries<MinOrMax> entries = EnumEntriesKt.enumEntries(values());
}

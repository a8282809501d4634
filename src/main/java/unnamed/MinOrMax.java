package unnamed;

/**
 * Order Min, then Max fixes both ordinals and entries order.
 */
public enum MinOrMax {
    Min,
    Max;

    private static final EnumEntries<MinOrMax> entries = EnumEntriesFactory.create(values());
}

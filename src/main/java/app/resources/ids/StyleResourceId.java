package app.resources.ids;

/**
 * Resource id constant.
 */
public final class StyleResourceId {
    /**
     * The 0x7f11 prefix puts this id in a different resource type from the ids in ResourceIdPairs.
     * It can't be used where one of those is expected.
     */
    public static final int styleResId = 0x7f110000;
}

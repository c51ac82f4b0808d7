/*
 * Defines two compile-time int id constants; no state or methods.
 */
package app.resources.ids;

/**
 * Resource id constants.
 */
public final class ResourceIdPairs {
    public static final int firstResId = 0x7f0b0002;

    public static final int secondResId = 0x7f0b0010;
}

/*
 * Integer resource ids for three strings, kept as compile-time constants.
 */
package app.res;

public final class StringIds {
   public static final int negativeText = 2131951683;
   public static final int positiveText = 2131951682;
   public static final int promptText = 2131951672;
}

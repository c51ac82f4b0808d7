/*
 * Layout resource id that MessageDialogFragment inflates for its view.
 */
package app.res;

public final class DialogLayoutIds {
   public static final int dialogLayout = 2131558499;
}

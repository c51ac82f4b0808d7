/*
 * Ids of the two text views that MessageDialogFragment applies a typeface to.
 */
package app.res;

public final class TextViewIds {
   public static final int descriptionId = 2131362521;
   public static final int titleId = 2131362559;
}

/*
 * Its only method, draw, throws a NullPointerException on every call.
 */
package app.ui.graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class PaintDrawer {
   public final void draw(Canvas canvas, Paint paint) {
      throw null;
   }
}

/*
 * Toast subclass that cannot be constructed directly, holding one shared static duration value.
 */
package app.ui.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastBase extends Toast {
    public static int duration=3;
    /**
     * Only subclasses can construct it.
     */
    protected ToastBase(Context context) {
        super(context);
    }
}

package app.ui.toast;

import android.widget.Toast;

public class ToastBase extends Toast {
    public static int duration=3;
    /**
     * Only subclasses can construct it, and Toast receives a null context.
     */
    protected ToastBase() {
        super(null);
    }
}

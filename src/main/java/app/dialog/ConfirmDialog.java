/*
 * Shows a titled message in a no-title Dialog built from a view binding, and reports through
 * ConfirmListener when its close button is pressed. The constructor shows the dialog before it
 * returns, so creating the object is enough to display it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.AlertDialogBinding;

public class ConfirmDialog {

    private Dialog dialog;
    AlertDialogBinding binding;

    public ConfirmDialog(Activity activity, String title, String content, boolean cancelable,
                         ConfirmListener listener) {

        dialog = new Dialog(activity);
        binding = AlertDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);

        binding.txtTitle.setText(title);
        binding.txtAlert.setText(content);

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

        binding.btnClose.setOnClickListener(view -> {
            dialog.dismiss();
            // The dialog is dismissed before the callback, and this button always reports true. A
            // back-press cancel, allowed only when cancelable is true, calls no listener.
            listener.onConfirm(dialog, true);
        });

    }

    public interface ConfirmListener {

        void onConfirm(Dialog dialog, boolean choice);

    }

}

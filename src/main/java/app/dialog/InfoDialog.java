/*
 * Shows a titled message with accept and cancel buttons in a dialog inflated from a binding, and
 * reports acceptance through InfoListener. The constructor shows the dialog before attaching the
 * button handlers.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.MyAlertDialogBinding;

public class InfoDialog {

    private Dialog dialog;
    MyAlertDialogBinding binding;

    public InfoDialog(Activity activity, String title, String content, boolean cancelable, InfoListener listener) {

        dialog = new Dialog(activity);
        binding = MyAlertDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        // When cancelable is false, neither a back press nor an outside tap can close the dialog,
        // so one of the two buttons must be used.
        dialog.setCancelable(cancelable);

        binding.txtTitle.setText(title);
        binding.txtContent.setText(content);

        ZanjabApplication.makeDialogTransparent(dialog);

        dialog.show();

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the listener runs, and the listener receives that
                // same, already dismissed instance. Only accept calls back, always with true;
                // cancel closes without a callback.
                dialog.dismiss();
                listener.onResult(dialog, true);

            }

        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }

        });

    }

    public interface InfoListener {

        void onResult(Dialog dialog, boolean choice);

    }

}

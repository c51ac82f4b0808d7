/*
 * Builds and immediately shows a cancelable, title-less dialog with one text field. It passes the
 * entered text to an EmailSubmitListener only when the text is longer than two characters; shorter
 * input keeps the dialog open and shows an error toast.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.quaviren.zanjab.utils.CustomToast;
import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.ForgetPasswordDialogBinding;
import lib.toast.ToastType;

public class EmailDialog {

    Dialog dialog;
    ForgetPasswordDialogBinding binding;

    public EmailDialog(Activity activity, EmailSubmitListener listener) {
        dialog = new Dialog(activity);
        binding = ForgetPasswordDialogBinding.inflate(LayoutInflater.from(activity));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot()); // Using the root view from the binding
        dialog.setCancelable(true);

        setTransparentBackground();
        ZanjabApplication.makeDialogTransparent(dialog);

        dialog.show();
        // Handle button click to verify email and pass the data to the listener
        binding.btnChose.setOnClickListener(v -> {
            // Length is the only check here: "ab" is rejected and "abc" is accepted.
            if (binding.edtEmail.getText().toString().length() > 2) {
                // Valid email, return the input via the listener
                listener.onSubmit(dialog, binding.edtEmail.getText().toString());
                dialog.dismiss();
            } else {
                // Invalid email, show a toast message
                CustomToast.makeText(activity, "ایمیل معتبر نیست.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
            }
        });
        // Closing discards the typed text without calling the listener.
        binding.btnClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    private void setTransparentBackground() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Implemented by the caller to receive the accepted text.
     */
    public interface EmailSubmitListener {
        void onSubmit(Dialog dialog, String enteredEmail);
    }


}

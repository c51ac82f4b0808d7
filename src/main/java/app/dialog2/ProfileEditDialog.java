/*
 * Shows one profile-editing dialog whose mode number (0 to 4) picks which input fields are visible
 * and which validation the submit button applies. The constructor stores the starting text and
 * lets setupMode fill every field with it and set the title, detail text and visibility. It then
 * shows the dialog and wires the buttons. On a valid submit the listener receives the dialog and
 * the visible field's text, and the dialog is then dismissed; invalid input only shows an error
 * toast and keeps the dialog open. A mode outside 0 to 4 changes no visibility or titles and makes
 * the submit button do nothing.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.quaviren.zanjab.utils.CustomToast;
import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.UpdateProfileDialogBinding;
import lib.toast.ToastType;

public class ProfileEditDialog {

    Dialog dialog;
    UpdateProfileDialogBinding binding;

    /**
     * Read by setupMode, which replaces null with an empty string before writing it into the
     * fields.
     */
    private String initialText; // Variable to store the initial value

    /**
     * mode 0 uses editFirstName, 1 editLastName, 2 editEmail, 3 editBio, and 4 editPass with
     * editPassAgain; initialText may be null.
     */
    public ProfileEditDialog(final Activity activity, final int mode, String initialText, final ProfileSubmitListener listener) {
        dialog = new Dialog(activity);
        binding = UpdateProfileDialogBinding.inflate(LayoutInflater.from(activity));

        // Set the initial text passed as an argument
        this.initialText = initialText;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        dialog.setCancelable(true);
        setTransparentBackground();
        // Must run after initialText is assigned above, because setupMode reads that field. It
        // also runs before show, so the dialog first appears already filled and configured.
        setupMode(mode);
        ZanjabApplication.makeDialogTransparent(dialog);

        dialog.show();

        // Handle button click
        binding.btnChose.setOnClickListener(view -> {
            // Modes 0 to 3 share one rule: the visible field must hold more than two characters,
            // so "ab" gets a toast and "abc" is submitted.
            if (mode == 0) {
                if (binding.editFirstName.getText().toString().length() > 2) {
                    listener.onSubmit(dialog, binding.editFirstName.getText().toString());
                    dialog.dismiss();
                } else {
                    CustomToast.makeText(activity, "نام  باید بیشتر از دو حرف باشد.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
                }
            } else if (mode == 1) {
                if (binding.editLastName.getText().toString().length() > 2) {
                    listener.onSubmit(dialog, binding.editLastName.getText().toString());
                    dialog.dismiss();
                } else {
                    CustomToast.makeText(activity, "نام خوانوادگی باید بیشتر از دو حرف باشد.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
                }
            } else if (mode == 2) {
                if (binding.editEmail.getText().toString().length() > 2) {
                    listener.onSubmit(dialog, binding.editEmail.getText().toString());
                    dialog.dismiss();
                } else {
                    CustomToast.makeText(activity, "ایمیل معتبر نیست.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();

                }
            } else if (mode == 3) {
                if (binding.editBio.getText().toString().length() > 2) {
                    listener.onSubmit(dialog, binding.editBio.getText().toString());
                    dialog.dismiss();
                } else {
                    CustomToast.makeText(activity, "بیوگرافی باید بیش از 5 کاراکتر باشد", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
                }
            } else if (mode == 4) {
                // Mode 4 checks that both password fields match before it checks length, so
                // mismatched input always gets the mismatch toast, whatever its length.
                if (binding.editPass.getText().toString().equals(binding.editPassAgain.getText().toString())) {
                    // Six or more characters pass: a matching "abcdef" is submitted, while a
                    // matching "abcde" gets the length toast.
                    if (binding.editPass.getText().toString().length() >= 6) {
                        listener.onSubmit(dialog, binding.editPass.getText().toString());
                        dialog.dismiss();
                    } else {
                        CustomToast.makeText(activity, "پسورد باید بیشتر از 6 کاراکتر باشد.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
                    }
                } else {
                    CustomToast.makeText(activity, "پسورد ها متفاوت هستند.", Toast.LENGTH_SHORT, ToastType.ERROR, true).show();
                }
            }
        });

        // Dismisses without calling the listener; cancelling the dialog, which is cancelable, does
        // the same.
        binding.btnClose.setOnClickListener(view -> dialog.dismiss());
    }

    private void setTransparentBackground() {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Every field gets the same starting text, including both password fields, so in mode 4 the
     * two start out equal. Only the visibility chosen below decides which fields the user sees.
     */
    private void setupMode(int mode) {
        // If initialText is null, use an empty string to avoid NPE
        if (initialText == null) {
            initialText = "";
        }

        binding.editFirstName.setText(initialText);
        binding.editLastName.setText(initialText);
        binding.editEmail.setText(initialText);
        binding.editBio.setText(initialText);
        binding.editPass.setText(initialText);
        binding.editPassAgain.setText(initialText);

        // Each branch sets the title and detail text and shows exactly the fields its submit
        // branch reads; hidden fields use GONE so they take no space in the layout.
        if (mode == 0) {
            binding.txtTitle.setText("تغییر نام");
            binding.txtDetail.setText("لطفا نام جدید خود را وارد نمایید.");
            binding.editFirstName.setVisibility(View.VISIBLE);
            binding.editLastName.setVisibility(View.GONE);
            binding.editEmail.setVisibility(View.GONE);
            binding.editBio.setVisibility(View.GONE);
            binding.editPass.setVisibility(View.GONE);
            binding.editPassAgain.setVisibility(View.GONE);
        } else if (mode == 1) {
            binding.txtTitle.setText("تغییر نام خانوادگی");
            binding.txtDetail.setText("لطفا نام خانوادگی خود را وارد نمایید.");
            binding.editFirstName.setVisibility(View.GONE);
            binding.editLastName.setVisibility(View.VISIBLE);
            binding.editEmail.setVisibility(View.GONE);
            binding.editBio.setVisibility(View.GONE);
            binding.editPass.setVisibility(View.GONE);
            binding.editPassAgain.setVisibility(View.GONE);
        } else if (mode == 2) {
            binding.txtTitle.setText("تغییر ایمیل");
            binding.txtDetail.setText("لطفا نام جدید خود را وارد نمایید.");
            binding.editFirstName.setVisibility(View.GONE);
            binding.editLastName.setVisibility(View.GONE);
            binding.editEmail.setVisibility(View.VISIBLE);
            binding.editBio.setVisibility(View.GONE);
            binding.editPass.setVisibility(View.GONE);
            binding.editPassAgain.setVisibility(View.GONE);
        } else if (mode == 3) {
            binding.txtTitle.setText("تغییر بیوگرافی");
            binding.txtDetail.setText("لطفا بیوگرافی خود را وارد نمایید.");
            binding.editFirstName.setVisibility(View.GONE);
            binding.editLastName.setVisibility(View.GONE);
            binding.editEmail.setVisibility(View.GONE);
            binding.editBio.setVisibility(View.VISIBLE);
            binding.editPass.setVisibility(View.GONE);
            binding.editPassAgain.setVisibility(View.GONE);
        } else if (mode == 4) {
            // Only mode 4 shows two fields, the password and its confirmation.
            binding.txtTitle.setText("تغییر رمز عبور");
            binding.txtDetail.setText("لطفا رمز عبور خود را وارد نمایید.");
            binding.editFirstName.setVisibility(View.GONE);
            binding.editLastName.setVisibility(View.GONE);
            binding.editEmail.setVisibility(View.GONE);
            binding.editBio.setVisibility(View.GONE);
            binding.editPass.setVisibility(View.VISIBLE);
            binding.editPassAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the dialog and the text of the field the mode selected; for mode 4 that is the text
     * from editPass.
     */
    public interface ProfileSubmitListener {
        void onSubmit(Dialog dialog, String enteredText);
    }
}

/*
 * Collects one of five radio choices, plus free text for the fifth, and passes both to
 * InputListener when accept is pressed. The radio listeners write the selectedOption field, and
 * onSubmit reads it. Checking any of the first four choices clears and hides the text field.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.ui.binding.LayoutDeleteMyTicketDialogBinding;

public class OptionInputDialog {

    private Dialog dialog;
    LayoutDeleteMyTicketDialogBinding binding;
    /**
     * Starts at 0, so accepting without ever checking a radio button reports option 0.
     */
    int selectedOption;

    public OptionInputDialog(Activity activity, InputListener listener) {

        dialog = new Dialog(activity);
        binding = LayoutDeleteMyTicketDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.radioButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedOption=0;
                // The text is cleared before the field is hidden, so switching away from the fifth
                // option drops anything typed. The submitted value is therefore empty for options
                // 0 to 3.
                binding.edtContent.setText("");
                binding.edtContent.setVisibility(View.GONE);
            }
        });

        binding.radioButton2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedOption=1;
                binding.edtContent.setText("");
                binding.edtContent.setVisibility(View.GONE);
            }
        });

        binding.radioButton3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedOption=2;
                binding.edtContent.setText("");
                binding.edtContent.setVisibility(View.GONE);
            }
        });

        binding.radioButton4.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedOption=3;
                binding.edtContent.setText("");
                binding.edtContent.setVisibility(View.GONE);
            }
        });

        // The last option opens a free-text field
        binding.radioButton5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectedOption=4;
                // Passes the text field and 200 to expandViewTo. Unlike the other four listeners,
                // this one leaves any existing text in place.
                ZanjabUtils.expandViewTo(binding.edtContent, 200);
            }
        });

        // Cancel dismisses with no callback. Accept reads selectedOption and the current text,
        // calls onInput, then dismisses.
        binding.btnCancel.setOnClickListener(this::onCancel);
        binding.btnAccept.setOnClickListener(v -> onSubmit(listener, v));

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

    }

    private void onCancel(View v) {
        dialog.dismiss();
    }

    private void onSubmit(InputListener listener, View view) {
        // Example: checking the fifth option and typing a reason gives onInput(4, that text);
        // checking the second option gives onInput(1, "").
        listener.onInput(selectedOption, binding.edtContent.getText().toString());
        dialog.dismiss();
    }

    public interface InputListener {
        void onInput(int position, String value);
    }

}

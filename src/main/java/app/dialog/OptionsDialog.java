/*
 * Offers three actions in a dialog, reports the tapped one as an index through OptionListener, and
 * closes afterwards. The constructor shows the dialog once the buttons are wired.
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

import app.ui.binding.LayoutEditMyTicketDialogBinding;

public class OptionsDialog {

    private Dialog dialog;
    LayoutEditMyTicketDialogBinding binding;

    public OptionsDialog(Activity activity, OptionListener listener) {

        dialog = new Dialog(activity);
        binding = LayoutEditMyTicketDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(binding.getRoot());

        // setCancelable is never called here, so the default lets a back press close the dialog
        // with no callback.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Indices map as btnEditMyTicket 0, btnDeleteMyTicket 1 and btnUpdateMyTicket 2. A
        // listener must use these numbers, so changing the mapping changes what each button means
        // to it.
        binding.btnEditMyTicket.setOnClickListener(view -> selectFirst(listener, view));
        binding.btnDeleteMyTicket.setOnClickListener(view -> selectSecond(listener, view));
        binding.btnUpdateMyTicket.setOnClickListener(view -> selectThird(listener, view));

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

    }

    private void selectFirst(OptionListener listener, View v) {
        // Each select method calls the listener before dismiss, so the dialog is still showing
        // while the listener runs.
        listener.onOptionSelected(0);
        dialog.dismiss();
    }

    private void selectSecond(OptionListener listener, View v) {
        listener.onOptionSelected(1);
        dialog.dismiss();
    }

    private void selectThird(OptionListener listener, View v) {
        listener.onOptionSelected(2);
        dialog.dismiss();
    }


    public interface OptionListener {
        void onOptionSelected(int position);
    }

}

/*
 * Asks a yes-or-no question in a cancelable dialog built from a Context rather than an Activity,
 * and reports the answer through YesNoListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import app.ui.binding.LocationDialogBinding;

public class YesNoDialog {

    Dialog dialog;
    LocationDialogBinding binding;

    public YesNoDialog(Context context, YesNoListener listener) {

        dialog = new Dialog(context);
        binding = LocationDialogBinding.inflate(LayoutInflater.from(context));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The dialog is shown before the click listeners are attached. Both are set within this
        // same constructor call, so they are in place before any tap is handled.
        dialog.show();

        binding.btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                // Yes reports true and close reports false, each after dismiss. A cancel by back
                // press or outside tap reports nothing.
                listener.onResult(dialog, true);

            }

        });

        binding.btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
                listener.onResult(dialog, false);

            }

        });

    }

    public interface YesNoListener {

        void onResult(Dialog dialog, boolean result);

    }

}

/*
 * Shows a cancelable confirmation dialog from the dialog_exit layout with caller-supplied text,
 * and reports only a positive choice through ExitListener. Its views are looked up by id rather
 * than through a binding.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quaviren.zanjab.R;

public class ExitDialog {

    private Dialog dialog;
    private TextView closeButton;
    private TextView submitButton;
    private TextView contentText;

    public ExitDialog(Activity activity, String content, ExitListener listener) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must run after setContentView, since findViewById searches the content set there; called
        // earlier, the three fields would be null.
        bindViews();

        contentText.setText(content);

        dialog.show();

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The listener runs before dismiss and always receives true. The close button and
                // a back press give no callback, so a false choice is never reported.
                listener.onConfirm(dialog, true);
                dialog.dismiss();

            }

        });

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }

        });

    }

    private void bindViews() {

        submitButton = dialog.findViewById(R.id.btn_submit);
        closeButton = dialog.findViewById(R.id.btn_close);
        contentText=dialog.findViewById(R.id.txt_content);

    }

    public interface ExitListener {

        void onConfirm(Dialog dialog, boolean choice);

    }

}

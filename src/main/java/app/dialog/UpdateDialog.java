/*
 * Shows an update prompt from the dialog_update layout, hides each download button whose link is
 * missing, and reports which button was tapped through UpdateListener. The Update's type decides
 * whether the dialog can be cancelled. bindViews finds the views by id and stores them in fields
 * that the constructor then configures. Each of the three buttons calls the listener and then
 * dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.model.update.Update;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import java.util.Objects;

public class UpdateDialog {

    Dialog dialog;
    private LinearLayout bazaarButton;
    private LinearLayout playStoreButton;
    private TextView directDownloadButton;
    private TextView contentText;
    private LinearLayout orLayout;

    public UpdateDialog(Activity activity, Update data, UpdateListener listener) {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);

        // Type 1 is a forced update, type 0 may be dismissed
        if (data.getType() == 1) {
            dialog.setCancelable(false);
        } else if (data.getType() == 0) {
            // Types other than 0 and 1 skip both branches and keep the Dialog default, which
            // allows cancelling.
            dialog.setCancelable(true);
        }

        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Runs after setContentView so findViewById can see the layout. The text and visibility
        // steps below need these fields to be set.
        bindViews(dialog);

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

        contentText.setText(data.getMessage());

        // emptyIfNull turns a null link into an empty string, so null and empty are treated alike.
        // A missing direct link also hides orLayout.
        if (emptyIfNull(data.getLink()).isEmpty()) {
            directDownloadButton.setVisibility(View.GONE);
            orLayout.setVisibility(View.GONE);
        } else {
            directDownloadButton.setVisibility(View.VISIBLE);
        }

        // The bazar and googleplay values of data.getData() each control their own button;
        // getData() itself must not be null.
        if (emptyIfNull(data.getData().getBazar()).isEmpty()) {
            bazaarButton.setVisibility(View.GONE);
        } else {
            bazaarButton.setVisibility(View.VISIBLE);
        }

        if (emptyIfNull(data.getData().getGoogleplay()).isEmpty()) {
            playStoreButton.setVisibility(View.GONE);
        } else {
            playStoreButton.setVisibility(View.VISIBLE);
        }

        // With neither store link present, orLayout is hidden even when the direct link is
        // present.
        if (emptyIfNull(data.getData().getGoogleplay()).isEmpty()
                && emptyIfNull(data.getData().getBazar()).isEmpty()) {
            orLayout.setVisibility(View.GONE);
        }

        // When storeChannel equals 3, the direct button and orLayout are hidden whatever the link,
        // so only the store buttons can show.
        if (ZanjabUtils.storeChannel == 3) {
            orLayout.setVisibility(View.GONE);
            directDownloadButton.setVisibility(View.GONE);
        }

        directDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choices are 1 for directDownloadButton, 2 for playStoreButton and 3 for
                // bazaarButton; the listener runs before dismiss.
                listener.onChoice(dialog, 1);
                dialog.dismiss();
            }
        });

        playStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onChoice(dialog, 2);
                dialog.dismiss();

            }

        });

        bazaarButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                listener.onChoice(dialog, 3);
                dialog.dismiss();
            }

        });


    }

    private void bindViews(Dialog dialog) {

        contentText = dialog.findViewById(R.id.txt_content);
        directDownloadButton = dialog.findViewById(R.id.btn_direct_download);
        orLayout = dialog.findViewById(R.id.lay_or);
        playStoreButton = dialog.findViewById(R.id.btn_play_store);
        bazaarButton = dialog.findViewById(R.id.btn_bazzar);

    }

    private String emptyIfNull(String string) {
        if (string == null) {
            string = "";
        }
        return string;
    }

    public interface UpdateListener {

        void onChoice(Dialog dialog, int choice);

    }

}

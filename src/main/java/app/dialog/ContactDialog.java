/*
 * Builds and at once shows a cancelable dialog with a contact's title, bio, phone and optional
 * avatar. A tap on the phone number opens the system dialer. All input comes through the
 * constructor, and nothing is passed back to the caller.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.OwnerInfoDialogBinding;

public class ContactDialog {

    private Dialog dialog;
    OwnerInfoDialogBinding binding;

    public ContactDialog(Activity activity, String title, String bio, String phone, String avatar) {

        dialog = new Dialog(activity);
        binding = OwnerInfoDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);

        // Glide loads the avatar only for a non-null, non-empty URL; otherwise the image view
        // keeps whatever the layout gives it.
        if (avatar != null && !avatar.equals("")) {
            Glide.with(activity)
                    .load(avatar)
                    .into(binding.avatar);
        }

        // A null or empty bio hides its text view with GONE, so it takes no space in the layout.
        if (bio != null && !bio.equals("")) {
            binding.txtBio.setVisibility(View.VISIBLE);
        } else {
            binding.txtBio.setVisibility(View.GONE);
        }

        binding.txtTitle.setText(title);
        binding.txtBio.setText(bio);
        binding.txtPhone.setText(phone);

        ZanjabApplication.makeDialogTransparent(dialog);

        binding.txtPhone.setOnClickListener(v -> {

            // A null phone makes the tap do nothing. Otherwise ACTION_DIAL with a tel: URI fills
            // in the dialer without placing the call.
            if (phone != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                activity.startActivity(intent);
            }
        });

        dialog.show();

    }

}

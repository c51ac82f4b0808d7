/*
 * Shows a titled text box and, on accept, sends its text with the caller's subject to ApiClient's
 * createContact call using Retrofit's asynchronous enqueue. The dialog closes only when the server
 * answers with code "1". Every other outcome leaves it open for another try.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.quaviren.zanjab.model.CallDataNull;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.network.ApiClient;
import app.ui.binding.ReportDialogBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a report under the given subject with the saved user's details and the typed text.
 */
public class ReportDialog {

    private Dialog dialog;
    ReportDialogBinding binding;

    public ReportDialog(Activity activity, String title, String subject) {

        dialog = new Dialog(activity);
        binding = ReportDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.txtTitle.setText(title);

        binding.btnAccept.setOnClickListener(view -> sendReport(activity, subject, view));

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

    }

    private void sendReport(Activity activity, String subject, View v) {

        // The button is disabled while the request is in flight, so repeated taps cannot send the
        // same report twice; both callbacks enable it again.
        binding.btnAccept.setEnabled(false);

        // getSavedUser is called four times, once per field, so the id, name, phone and email all
        // come from the saved user at the moment of the tap.
        ApiClient.getService().createContact(
                ZanjabUtils.getSavedUser(activity).getId(),
                        ZanjabUtils.getSavedUser(activity).getName(),
                        ZanjabUtils.getSavedUser(activity).getPhone(),
                        ZanjabUtils.getSavedUser(activity).getEmail(),
                        subject,
                        binding.edtReport.getText().toString())
                .enqueue(new Callback<CallDataNull>() {

                    @Override
                    public void onResponse(Call<CallDataNull> call, Response<CallDataNull> response) {

                        binding.btnAccept.setEnabled(true);

                        // Retrofit gives a null body for responses such as an unsuccessful HTTP
                        // status; those go to handleErrorResponse. A non-null body always shows
                        // its msg in a toast, whether or not the code is "1".
                        if (response.body() != null) {

                            if (response.body().getCode().equals("1")) {
                                dialog.dismiss();
                            }

                            Toast.makeText(activity, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        } else {
                            ZanjabApplication.handleErrorResponse(response);
                        }

                    }

                    @Override
                    public void onFailure(Call<CallDataNull> call, Throwable t) {

                        // On a network or conversion failure the button is re-enabled and a fixed
                        // toast is shown. The typed text stays in place for a retry.
                        binding.btnAccept.setEnabled(true);

                        Toast.makeText(activity, "اشکالی در ارسال گزارش به وجود آمده است", Toast.LENGTH_SHORT).show();

                    }

                });

    }

}

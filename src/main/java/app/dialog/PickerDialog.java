/*
 * Shows two string choosers, one filled with values and one with intervals, and on accept hands
 * both picks to PickerListener. Each chooser's callback stores its position and text in fields
 * that onSubmit reads later.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.volobot.stringchooser.StringChooser;

import app.ui.binding.NumberPickerDialogBinding;

import java.util.List;

public class PickerDialog {

    private Dialog dialog;
    NumberPickerDialogBinding binding;
    /**
     * The first fields track the intervals chooser and the second fields track the values chooser.
     * Until a chooser's callback fires, its index stays 0 and its value stays null.
     */
    String firstValue, secondValue;
    int firstIndex, secondIndex;

    public PickerDialog(Activity activity,
                        List<String> values, List<String> intervals, PickerListener listener) {

        dialog = new Dialog(activity);
        binding = NumberPickerDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding.stringChooser2.setStrings(intervals);
        binding.stringChooser2.setStringChooserCallback(new StringChooser.StringChooserCallback() {
            @Override
            public void onStringPickerValueChange(String optionSelected, int position) {
                firstIndex = position;
                firstValue = optionSelected;
            }
        });

        binding.stringChooser.setStrings(values);
        binding.stringChooser.setStringChooserCallback(new StringChooser.StringChooserCallback() {
            @Override
            public void onStringPickerValueChange(String optionSelected, int position) {
                secondIndex = position;
                secondValue = optionSelected;
            }
        });

        binding.btnAccept.setOnClickListener(v -> onSubmit(listener, v));

        // Replaces the background set above with a colour of alpha 0. It then fixes the window at
        // full width and 800 pixels high.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 200, 200, 200)));
        dialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT, 800);

        dialog.show();

    }

    private void onSubmit(PickerListener listener, View view) {
        dialog.dismiss();
        // The values chooser's pick goes into the listener's first pair and the intervals
        // chooser's pick into its second pair. For example, values at index 2 and intervals at
        // index 1 give onResult(2, values pick, 1, intervals pick).
        listener.onResult(secondIndex, secondValue, firstIndex, firstValue);
    }

    public interface PickerListener {
        void onResult(int firstPosition, String firstValue, int secondPosition, String secondValue);
    }

}

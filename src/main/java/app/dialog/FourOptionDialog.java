/*
 * Shows a sort picker with four buttons and colours the option whose index the caller passes. It
 * reports the tapped option's index, 0 to 3, through SortOptionListener, then closes. Each select
 * method repaints all four buttons so only the tapped one is highlighted, calls the listener and
 * dismisses. The binding field is shared by the constructor and the select methods.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.SortDialogBinding;

public class FourOptionDialog {

    private Dialog dialog;
    SortDialogBinding binding;

    public FourOptionDialog(Activity activity, int selected, SortOptionListener listener) {

        dialog = new Dialog(activity);
        binding = SortDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        // setCancelable is never called here, so Android's default lets a back press close the
        // dialog without any callback.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Buttons map to indices as btnSortNew 0, btnSortOld 1, btnSortMinPrice 2 and
        // btnSortMaxPrice 3. The same numbers are used by the selected argument and by
        // onOptionSelected.
        binding.btnSortNew.setOnClickListener(v -> selectFirst(activity, listener, v));
        binding.btnSortOld.setOnClickListener(v -> selectSecond(activity, listener, v));
        binding.btnSortMinPrice.setOnClickListener(v -> selectThird(activity, listener, v));
        binding.btnSortMaxPrice.setOnClickListener(v -> selectFourth(activity, listener, v));

        // Every button starts grey_800 so that at most one ends up pink_Base. A selected value
        // outside 0 to 3, such as -1, leaves all four grey.
        binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));

        // Highlight the currently selected option
        if (selected == 0) {
            binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        } else if (selected == 1) {
            binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        } else if (selected == 2) {
            binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        } else if (selected == 3) {
            binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        }

        ZanjabApplication.makeDialogTransparent(dialog);
        dialog.show();

    }

    /**
     * Highlights index 0 and greys the rest, then reports 0 and dismisses. The four select methods
     * differ only in which button turns pink_Base and which index is sent.
     */
    private void selectFirst(Activity activity, SortOptionListener listener, View v) {

        binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));

        // The listener runs before dismiss, so the dialog is still showing while it executes; if
        // the listener throws, dismiss is never reached and the dialog stays open.
        listener.onOptionSelected(0);
        dialog.dismiss();

    }

    private void selectSecond(Activity activity, SortOptionListener listener, View v) {

        binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));

        listener.onOptionSelected(1);
        dialog.dismiss();
    }

    /**
     * Example: tapping btnSortMinPrice paints it pink_Base, greys the other three, then calls
     * onOptionSelected(2) and closes the dialog.
     */
    private void selectThird(Activity activity, SortOptionListener listener, View view) {

        binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.pink_Base));
        binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));

        listener.onOptionSelected(2);
        dialog.dismiss();
    }

    private void selectFourth(Activity activity, SortOptionListener listener, View view) {

        binding.btnSortNew.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortOld.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMinPrice.setTextColor(activity.getResources().getColor(R.color.grey_800));
        binding.btnSortMaxPrice.setTextColor(activity.getResources().getColor(R.color.pink_Base));

        listener.onOptionSelected(3);
        dialog.dismiss();
    }

    public interface SortOptionListener {
        void onOptionSelected(int position);
    }

}

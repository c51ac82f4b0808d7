/*
 * Shows a full-screen list of strings with a search box that filters it as the user types. It
 * reports the tapped string together with its position in the unfiltered list. The constructor
 * delegates to show, and each call to show builds a new Dialog and binding. Show stores these,
 * along with the activity and adapter, in fields that the listeners use.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.quaviren.zanjab.R;

import app.ui.binding.LayoutDialogGetStateBinding;

import java.util.List;

public class SearchListDialog {

    Dialog dialog;
    LayoutDialogGetStateBinding binding;
    Activity activity;
    ArrayAdapter<String> adapter;

    public SearchListDialog(Activity activity, List<String> items, ItemSelectListener listener) {
        this.show(activity, items, listener);
    }

    private void setupDialog(Dialog dialog) {

    }

    private void onCancel(View v) {
        dialog.dismiss();
    }

    public void show(final Activity activity, List<String> items,
                     ItemSelectListener listener) {

        this.activity = activity;

        binding = LayoutDialogGetStateBinding.inflate(LayoutInflater.from(activity));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        // The dialog is shown before its background and size are set; the window is then stretched
        // to match the parent in both directions.
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.argb(0, 200, 200, 200)));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        setupDialog(dialog);

        adapter = new ArrayAdapter<>(SearchListDialog.this.activity,
                R.layout.simple_list_item, items);

        binding.dialogList.setAdapter(adapter);

        binding.edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // ArrayAdapter filters on a background thread and refreshes the list when done,
                // after which getItem positions refer to the filtered rows.
                adapter.getFilter().filter(s);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.btnBack.setOnClickListener(this::onCancel);

        binding.dialogList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the filtered adapter, not items, so the loop below searches
                // items for an equal string.
                String item = adapter.getItem(position);
                // If no entry in items equals the tapped string, the index stays 0.
                int index = 0;

                // Map the filtered position back to the index in the full list
                for (int i = 0; i < items.size(); i++) {
                    // The loop has no break, so with duplicate strings the last match wins: for
                    // items [A, B, A], tapping A reports index 2.
                    if (items.get(i).equals(item)) {
                        index = i;
                    }
                }

                listener.onItemSelected(item,index);

                dialog.dismiss();

            }
        });

    }

    public interface ItemSelectListener {

        void onItemSelected(String item, int index);

    }

}

/*
 * Collects the deal type, price, deposit, area, square and build year for a new or edited listing,
 * stores them in the shared draft and opens the second step. onCreate wires the buttons and the
 * two price watchers, then, for a draft marked as edited, restoreDraft refills the fields and
 * reapplies the draft's sale or rent mode. That mode lives in type and multi and decides both the
 * toman preview under the price field and how onNextClicked converts the typed price into the
 * draft's units. The negotiable toggle disables both price fields, and onNextClicked then stores
 * "0" for price and deposit.
 */
package com.quaviren.zanjab.activity.addTiket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.utils.PriceFormatter;
import com.quaviren.zanjab.utils.YearProvider;
import com.quaviren.zanjab.utils.ZanjabApplication;
import com.quaviren.zanjab.utils.ZanjabUtils;

import app.ui.binding.AddTicketOneBinding;

/**
 * First step of the add-listing flow: sale or rent, price, area and build year, written into the
 * shared ZanjabUtils.addStateModel.
 */
public class AddTicket_1_Activity extends AppCompatActivity {
    AddTicketOneBinding binding;
    /**
     * When true, both price fields hold the negotiable word and are disabled, the watchers write
     * no preview, and onNextClicked stores "0" as price and deposit.
     */
    boolean negotiation = false;
    /**
     * When true, onNextClicked stores the current year from YearProvider and ignores the typed
     * build year.
     */
    boolean newBuild = false;
    Activity activity ;
    /**
     * Static handle to the running instance so later steps can reach this screen; cleared when
     * that instance is destroyed.
     */
    public static Activity current ;
    /**
     * Deal mode, 1 for sale and 2 for rent, kept in step with the draft's property type;
     * onNextClicked uses it to pick the price conversion.
     */
    int type = 1;
    /**
     * Factor from the typed price to toman for the preview: 1,000,000 in sale mode and 1,000 in
     * rent mode, so 25 typed in sale mode previews from 25000000.
     */
    int multi = 1000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTicketOneBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        activity = this;
        current = this ;
        setupListeners();
        setupTextWatchers();
        // The watchers are attached before the draft is restored, so restoreDraft's setText calls
        // fire them while multi still holds its sale default; restoreDraft therefore redraws the
        // price preview at its end.
        if (ZanjabUtils.addStateModel.isEdited() == true) {
            restoreDraft() ;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) current = null;
    }

    private void setupListeners() {

        // A new listing starts as a sale, matching the defaults of type and multi; an edited draft
        // keeps its stored type for restoreDraft.
        if (ZanjabUtils.addStateModel.isEdited() != true) {
            ZanjabUtils.addStateModel.setPropertyType(1);
        }

        binding.btnSell.setOnClickListener(item -> onSaleClicked(item));

        binding.btnRent.setOnClickListener(item -> onRentClicked(item));

        binding.txtTavafighi.setOnClickListener(item -> onNegotiableClicked(item));

        binding.txtNewBuild.setOnClickListener(item -> onNewBuildClicked(item));

        binding.btnBack.setOnClickListener(item -> onBackClicked(item));

        ZanjabApplication.logClick();

        binding.btnNext.setOnClickListener(item -> onNextClicked(item));
    }


    private void setupTextWatchers() {
        binding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skipping while negotiable matters because onNegotiableClicked puts the
                // non-numeric negotiable word into this field, which Long.parseLong would reject.
                if (negotiation == false) {
                    if (s.toString().length() > 0) {
                        // Example in sale mode: typing 25 gives 25 × 1,000,000 = 25000000, which
                        // PriceFormatter formats before the toman word is appended.
                        Long toman = Long.parseLong(binding.edtPrice.getMyText()) * multi;
                        String priceText = "" + toman;

                        PriceFormatter priceFormatter = new PriceFormatter();
                        String formattedPrice = priceFormatter.format(priceText);

                        binding.txtPersianPrice.setText(formattedPrice + "تومان");
                    } else {
                        binding.txtPersianPrice.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.edtRent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The deposit watcher always multiplies by 1,000,000, whatever the mode; the
                // deposit row is only shown in rent mode, and 3 typed there previews from 3000000.
                if (negotiation == false) {
                    if (s.toString().length() > 0) {
                        Long toman = Long.parseLong(s.toString()) * 1000000;
                        String priceText = "" + toman;

                        PriceFormatter priceFormatter = new PriceFormatter();
                        String formattedPrice = priceFormatter.format(priceText);

                        binding.txtPersianRent.setText(formattedPrice + "تومان");

                    } else {
                        binding.txtPersianRent.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Switches to sale mode: a six-character price cap, the price cleared (its watcher then
     * empties the preview), the deposit row hidden and type 1 recorded in the draft. The deposit
     * text and the negotiable state are left as they are.
     */
    private void onSaleClicked(View item) {
        multi = 1000000;
        type = 1;
        binding.edtPrice.setHint("قیمت کل(تومان)");
        limitLength(binding.edtPrice, 6);
        binding.edtPrice.setText("");
        binding.btnSell.setBackgroundResource(R.drawable.back_filter_button_grey800);
        binding.btnSell.setTextColor(getResources().getColor(R.color.white));
        binding.btnRent.setBackgroundResource(R.drawable.back_filter_button);
        binding.btnRent.setTextColor(getResources().getColor(R.color.grey_950));
        binding.edtRent.setVisibility(View.GONE);
        binding.lineRent.setVisibility(View.GONE);
        binding.txtPersianRent.setVisibility(View.GONE);
        ZanjabUtils.addStateModel.setPropertyType(1);

    }

    /**
     * Switches to rent mode with a factor of 1,000, so the price is typed in thousands of toman,
     * and shows the deposit row; the price is cleared so a value typed in sale units is not
     * carried over.
     */
    private void onRentClicked(View item) {
        multi = 1000;
        type = 2;
        binding.edtPrice.setHint("قیمت اجاره(تومان)");
        // The same length caps as restoreDraft: 6 characters for a sale price, 11 for a rent.
        limitLength(binding.edtPrice, 11);
        binding.edtPrice.setText("");
        binding.btnSell.setBackgroundResource(R.drawable.back_filter_button);
        binding.btnSell.setTextColor(getResources().getColor(R.color.grey_950));
        binding.btnRent.setBackgroundResource(R.drawable.back_filter_button_grey800);
        binding.btnRent.setTextColor(getResources().getColor(R.color.white));
        binding.edtRent.setVisibility(View.VISIBLE);
        binding.lineRent.setVisibility(View.VISIBLE);
        binding.txtPersianRent.setVisibility(View.VISIBLE);
        ZanjabUtils.addStateModel.setPropertyType(2);
    }

    /**
     * Toggles the negotiable state; both branches clear the two previews, and the fields are
     * enabled only while the flag is false.
     */
    private void onNegotiableClicked(View item) {
        if (negotiation == true) {
            binding.txtTavafighi.setBackgroundResource(R.drawable.back_filter_button);
            binding.txtTavafighi.setTextColor(getResources().getColor(R.color.grey_950));
            // Flipping the flag before clearing lets the watchers run on the empty text and write
            // empty previews.
            negotiation = false;
            binding.edtPrice.setText("");
            binding.edtRent.setText("");
            binding.edtPrice.setEnabled(true);
            binding.edtRent.setEnabled(true);
            binding.txtPersianRent.setText("");
            binding.txtPersianPrice.setText("");
        } else {
            binding.txtTavafighi.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.txtTavafighi.setTextColor(getResources().getColor(R.color.white));
            // The flag must flip before the fields get the negotiable word, since setText fires
            // the watchers and they only skip parsing while it is true.
            negotiation = true;
            binding.edtPrice.setText("توافقی");
            binding.edtRent.setText("توافقی");
            binding.edtPrice.setEnabled(false);
            binding.edtRent.setEnabled(false);
            binding.txtPersianRent.setText("");
            binding.txtPersianPrice.setText("");
        }
    }

    /**
     * Only the flag and the button style change here; the build year itself is decided in
     * onNextClicked.
     */
    private void onNewBuildClicked(View item) {
        if (newBuild == true) {
            binding.txtNewBuild.setBackgroundResource(R.drawable.back_filter_button);
            binding.txtNewBuild.setTextColor(getResources().getColor(R.color.grey_950));
            newBuild = false;
        } else {
            binding.txtNewBuild.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.txtNewBuild.setTextColor(getResources().getColor(R.color.white));
            newBuild = true;
        }
    }

    private void onBackClicked(View item) {
        finish();
    }

    /**
     * Validates and stores this step, then opens step two. The area is optional and stored only
     * when typed; the square field needs at least two characters, so "9" shows a toast while "90"
     * passes. A price is required unless negotiable.
     */
    private void onNextClicked(View item) {
        if (binding.edtArea.getText().toString().length() > 0)
            ZanjabUtils.addStateModel.setArea(Integer.valueOf(binding.edtArea.getText().toString()));

        if (binding.edtSquare.getText().toString().length() > 1) {
            ZanjabUtils.addStateModel.setSquare(Integer.valueOf(binding.edtSquare.getText().toString()));

            if (negotiation == true) {
                ZanjabUtils.addStateModel.setPrice("0");
                ZanjabUtils.addStateModel.setDeposit("0");
            } else if (binding.edtPrice.getMyText().length() == 0) {
                Toast.makeText(activity, "قیمت را وارد کنید", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (type == 2) {

                    // A rent price goes from thousands to millions: commas are removed and 2500 /
                    // 1000 stores "2.5", while the deposit text is stored unconverted.
                    Double rent = Double.parseDouble(binding.edtPrice.getText().toString().replace(",", ""));
                    Double millions = (rent / 1000);
                    ZanjabUtils.addStateModel.setPrice(String.valueOf(millions));
                    ZanjabUtils.addStateModel.setDeposit(binding.edtRent.getText().toString());
                } else {
                    // A sale price is already typed in millions, so the whole number typed is
                    // stored as is.
                    Long price = Long.parseLong(binding.edtPrice.getMyText());
                    ZanjabUtils.addStateModel.setPrice(String.valueOf(price));
                }
            }
            // The current year from YearProvider is used for a new build and also when the year
            // field is left empty.
            if (newBuild == true) {

              YearProvider yearProvider=new YearProvider();

                ZanjabUtils.addStateModel.setYear_built(yearProvider.currentYear());

            } else {
                    if (binding.edtBuildYear.getText().toString().length() < 1) {
                        YearProvider yearProvider=new YearProvider();
                        ZanjabUtils.addStateModel.setYear_built(yearProvider.currentYear());
                    } else {
                        ZanjabUtils.addStateModel.setYear_built(Integer.valueOf(binding.edtBuildYear.getText().toString()));
                    }

            }


            // Reached only after the price checks pass; when the price toast returns early, the
            // area and square already written to the draft stay there.
            startActivity(new Intent(activity, AddTicket_2_Activity.class));
        } else {
            Toast.makeText(activity, "مساحت را وارد کنید", Toast.LENGTH_SHORT).show();
        }

    }

    private void restoreDraft() {
        // The draft keeps the price in millions, as it is sent; a rent is typed in thousands.
        if (ZanjabUtils.addStateModel.getPrice() != null) {
            // Reverses onNextClicked: a sale price is shown as stored, and a rent price "2.5"
            // becomes round(2.5 × 1000) = 2500.
            binding.edtPrice.setText(ZanjabUtils.addStateModel.getPropertyType() == 1 ? ZanjabUtils.addStateModel.getPrice()
                    : String.valueOf(Math.round(Double.parseDouble(ZanjabUtils.addStateModel.getPrice()) * 1000)));
        }
        // The deposit is restored verbatim, as onNextClicked stored it.
        if (ZanjabUtils.addStateModel.getDeposit() != null) {
            binding.edtRent.setText(ZanjabUtils.addStateModel.getDeposit());
        }
        // Zero counts as unset for area, square and build year, so such fields stay empty.
        if (ZanjabUtils.addStateModel.getArea() > 0) {
            binding.edtArea.setText(ZanjabUtils.addStateModel.getArea() + "");
        }
        if (ZanjabUtils.addStateModel.getSquare() > 0) {
            binding.edtSquare.setText(ZanjabUtils.addStateModel.getSquare() + "");
        }
        if (ZanjabUtils.addStateModel.getYear_built() > 0) {
            binding.edtBuildYear.setText(ZanjabUtils.addStateModel.getYear_built() + "");
        }


        // Reapplies the mode styling of onSaleClicked or onRentClicked, but without clearing the
        // restored price and without writing the type back to the draft.
        if (ZanjabUtils.addStateModel.getPropertyType() == 1) {
            multi = 1000000;
            type = 1;
            binding.edtPrice.setHint("قیمت کل(تومان)");
            limitLength(binding.edtPrice, 6);
            binding.btnSell.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.btnSell.setTextColor(getResources().getColor(R.color.white));
            binding.btnRent.setBackgroundResource(R.drawable.back_filter_button);
            binding.btnRent.setTextColor(getResources().getColor(R.color.grey_950));
            binding.edtRent.setVisibility(View.GONE);
            binding.lineRent.setVisibility(View.GONE);
            binding.txtPersianRent.setVisibility(View.GONE);


        } else {
            multi = 1000;
            type = 2;
            binding.edtPrice.setHint("قیمت اجاره(تومان)");
            limitLength(binding.edtPrice, 11);
            binding.btnSell.setBackgroundResource(R.drawable.back_filter_button);
            binding.btnSell.setTextColor(getResources().getColor(R.color.grey_950));
            binding.btnRent.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.btnRent.setTextColor(getResources().getColor(R.color.white));
            binding.edtRent.setVisibility(View.VISIBLE);
            binding.lineRent.setVisibility(View.VISIBLE);
            binding.txtPersianRent.setVisibility(View.VISIBLE);
        }

        // A negotiable listing is saved with price "0", which EditTextNumber clears; like the price
        // watcher, an empty price gets no preview.
        if (binding.edtPrice.getMyText().length() == 0) {
            return;
        }
        // The restored text must be whole digits for this to work.
        Long toman = Long.parseLong(binding.edtPrice.getMyText()) * multi;
        String priceText = "" + toman;
        PriceFormatter priceFormatter = new PriceFormatter();
        String formattedPrice = priceFormatter.format(priceText);
        binding.txtPersianPrice.setText(formattedPrice + "تومان");
    }

    /**
     * Replaces the field's whole filter array with a single length filter, so any filter set on it
     * earlier, including a previous cap, is dropped.
     */
    public void limitLength(EditText editText, int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }
}

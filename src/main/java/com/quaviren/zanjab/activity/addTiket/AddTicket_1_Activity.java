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
import com.quaviren.zanjab.utils.AppLogger;
import com.quaviren.zanjab.utils.AppUtils;

import app.ui.binding.AddTicketOneBinding;

/**
 * First step of the add-listing flow: sale or rent, price, area and build year, written into the
 * shared AppUtils.addStateModel.
 */
public class AddTicket_1_Activity extends AppCompatActivity {
    AddTicketOneBinding binding;
    boolean negotiation = false;
    boolean newStatus = false;
    Activity activity ;
    /**
     * Static handle to the running instance so later steps can reach this screen.
     */
    public static Activity current ;
    /**
     * 1 means sale and 2 means rent, matching the propertyType stored in the shared model.
     */
    int type = 1;
    /**
     * Factor that turns the typed price into toman: 1000000 for sale, 1000 for rent.
     */
    int multi = 1000000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddTicketOneBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRootLayout());
        activity = this;
        current = this ;
        setupListeners();
        setupTextWatchers();
        // Only a draft being edited is written back into the fields; a fresh listing starts empty.
        if (AppUtils.addStateModel.isEdited() == true) {
            restoreDraft() ;
        }
    }


    private void setupListeners() {

        // A fresh listing defaults to sale, while an edited draft keeps the type it already has.
        if (AppUtils.addStateModel.isEdited() != true) {
            AppUtils.addStateModel.setPropertyType(1);
        }

        binding.sellButton.setOnClickListener(item -> onSaleClicked(item));

        binding.rentButton.setOnClickListener(item -> onRentClicked(item));

        binding.tavafighiText.setOnClickListener(item -> onNegotiableClicked(item));

        binding.newBuildText.setOnClickListener(item -> onFeatureToggled(item));

        binding.backButton.setOnClickListener(item -> onBackClicked(item));

        AppLogger.logClick();

        binding.nextButton.setOnClickListener(item -> onNextClicked(item));
    }


    private void setupTextWatchers() {
        binding.priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the price is negotiable the inputs show text, not digits, so the preview
                // is skipped to avoid a parse failure.
                if (negotiation == false) {
                    if (s.toString().length() > 0) {
                        // Sale example: typing 5 gives 5 * 1000000 = 5000000 toman; in rent mode
                        // the factor is 1000, so 5 gives 5000.
                        Long toman = Long.parseLong(binding.priceInput.getMyText()) * multi;
                        String year = "" + toman;

                        PriceFormatter priceFormatter = new PriceFormatter();
                        String yearFormatted = priceFormatter.format(year);

                        binding.persianPriceText.setText(yearFormatted + "تومان");
                    } else {
                        binding.persianPriceText.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.rentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (negotiation == false) {
                    if (s.toString().length() > 0) {
                        // The rent input always uses a factor of 1000000, whatever the current
                        // mode is.
                        Long toman = Long.parseLong(s.toString()) * 1000000;
                        String year = "" + toman;

                        PriceFormatter priceFormatter = new PriceFormatter();
                        String yearFormatted = priceFormatter.format(year);

                        binding.persianRentText.setText(yearFormatted + "تومان");

                    } else {
                        binding.persianRentText.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void onSaleClicked(View item) {
        multi = 1000000;
        type = 1;
        binding.priceInput.setHint("قیمت کل(تومان)");
        binding.priceInput.setMarqueeRepeatLimit(6);
        // Clearing the price lets the preview refresh against the new factor and avoids showing an
        // amount from the other mode.
        binding.priceInput.setText("");
        binding.sellButton.setBackgroundResource(R.drawable.back_filter_button_grey800);
        binding.sellButton.setTextColor(getResources().getColor(R.color.white));
        binding.rentButton.setBackgroundResource(R.drawable.back_filter_button);
        binding.rentButton.setTextColor(getResources().getColor(R.color.grey_950));
        binding.rentInput.setVisibility(View.GONE);
        binding.rentLine.setVisibility(View.GONE);
        binding.persianRentText.setVisibility(View.GONE);
        // The shared model follows the toggle, so the next screen and a restored draft use the
        // same type.
        AppUtils.addStateModel.setPropertyType(1);

    }

    private void onRentClicked(View item) {
        multi = 1000;
        type = 2;
        binding.priceInput.setHint("قیمت اجاره(تومان)");
        // This call changes the visible line count, not the input length; restoreDraft limits the
        // length with limitLength.
        binding.priceInput.setMaxLines(11);
        binding.priceInput.setText("");
        binding.sellButton.setBackgroundResource(R.drawable.back_filter_button);
        binding.sellButton.setTextColor(getResources().getColor(R.color.grey_950));
        binding.rentButton.setBackgroundResource(R.drawable.back_filter_button_grey800);
        binding.rentButton.setTextColor(getResources().getColor(R.color.white));
        binding.rentInput.setVisibility(View.VISIBLE);
        binding.rentLine.setVisibility(View.VISIBLE);
        binding.persianRentText.setVisibility(View.VISIBLE);
        AppUtils.addStateModel.setPropertyType(2);
    }

    private void onNegotiableClicked(View item) {
        // Toggles negotiable mode. While it is on, both inputs are disabled and show a text marker
        // in place of a number.
        if (negotiation == true) {
            binding.tavafighiText.setBackgroundResource(R.drawable.back_filter_button);
            binding.tavafighiText.setTextColor(getResources().getColor(R.color.grey_950));
            negotiation = false;
            // Clearing the inputs stops the marker text from reaching Long.parseLong once the
            // watchers become active again.
            binding.priceInput.setText("");
            binding.rentInput.setText("");
            binding.priceInput.setEnabled(true);
            binding.rentInput.setEnabled(true);
            binding.persianRentText.setText("");
            binding.persianPriceText.setText("");
        } else {
            binding.tavafighiText.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.tavafighiText.setTextColor(getResources().getColor(R.color.white));
            // The flag is set before the text changes, so the watchers that fire on setText skip
            // parsing the marker.
            negotiation = true;
            binding.priceInput.setText("توافقی");
            binding.rentInput.setText("توافقی");
            binding.priceInput.setEnabled(false);
            binding.rentInput.setEnabled(false);
            binding.persianRentText.setText("");
            binding.persianPriceText.setText("");
        }
    }

    private void onFeatureToggled(View item) {
        if (newStatus == true) {
            binding.newBuildText.setBackgroundResource(R.drawable.back_filter_button);
            binding.newBuildText.setTextColor(getResources().getColor(R.color.grey_950));
            newStatus = false;
        } else {
            binding.newBuildText.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.newBuildText.setTextColor(getResources().getColor(R.color.white));
            newStatus = true;
        }
    }

    private void onBackClicked(View item) {
        finish();
    }

    private void onNextClicked(View item) {
        if (binding.areaInput.getText().toString().length() > 0)
            AppUtils.addStateModel.setArea(Integer.valueOf(binding.areaInput.getText().toString()));

        // The square value needs at least two characters. Anything shorter does not advance and
        // shows a toast asking for it.
        if (binding.squareInput.getText().toString().length() > 1) {
            AppUtils.addStateModel.setSquare(Integer.valueOf(binding.squareInput.getText().toString()));

            if (negotiation == true) {
                // A negotiable price is saved as "0" for both price and deposit.
                AppUtils.addStateModel.setPrice("0");
                AppUtils.addStateModel.setDeposit("0");
            } else {
                if (type == 2) {

                    // In rent mode the price is saved divided by 1000 as a Double string, so 5000
                    // becomes "5.0". Commas are removed before parsing.
                    Double l = Double.parseDouble(binding.priceInput.getText().toString().replace(",", ""));
                    Double r = (l / 1000);
                    AppUtils.addStateModel.setPrice(String.valueOf(r));
                    AppUtils.addStateModel.setDeposit(binding.rentInput.getText().toString());
                } else {
                    Long price = Long.parseLong(binding.priceInput.getMyText());
                    AppUtils.addStateModel.setPrice(String.valueOf(price));
                }
            }
            // A newly built listing takes the current year from YearProvider, and so does an empty
            // build-year field.
            if (newStatus == true) {

              YearProvider yearProvider=new YearProvider();

                AppUtils.addStateModel.setYear_built(yearProvider.currentYear());

            } else {
                    if (binding.buildYearInput.getText().toString().length() < 1) {
                        YearProvider yearProvider=new YearProvider();
                        AppUtils.addStateModel.setYear_built(Integer.valueOf(yearProvider.currentYear()));
                    } else {
                        AppUtils.addStateModel.setYear_built(Integer.valueOf(binding.buildYearInput.getText().toString()));
                    }

            }


            // Moving on keeps this screen on the back stack, so the user can return and edit.
            startActivity(new Intent(activity, AddTicket_2_Activity.class));
        } else {
            Toast.makeText(activity, "مساحت را وارد کنید", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Puts a saved draft back on screen, then redoes the mode setup that the sale and rent buttons
     * would perform.
     */
    private void restoreDraft() {
        if (AppUtils.addStateModel.getPrice() != null) {
            binding.priceInput.setText(AppUtils.addStateModel.getPrice());
        }
        if (AppUtils.addStateModel.getDeposit() != null) {
            binding.rentInput.setText(AppUtils.addStateModel.getDeposit());
        }
        // Zero or negative numbers count as unset and leave the fields empty.
        if (AppUtils.addStateModel.getArea() > 0) {
            binding.areaInput.setText(AppUtils.addStateModel.getArea() + "");
        }
        if (AppUtils.addStateModel.getSquare() > 0) {
            binding.squareInput.setText(AppUtils.addStateModel.getSquare() + "");
        }
        if (AppUtils.addStateModel.getYear_built() > 0) {
            binding.buildYearInput.setText(AppUtils.addStateModel.getYear_built() + "");
        }


        if (AppUtils.addStateModel.getPropertyType() == 1) {
            multi = 1000000;
            type = 1;
            binding.priceInput.setHint("قیمت کل(تومان)");
            // Sale prices are capped at 6 digits and rent prices at 11. Each call replaces any
            // earlier filters on the field.
            limitLength(binding.priceInput, 6);
            binding.sellButton.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.sellButton.setTextColor(getResources().getColor(R.color.white));
            binding.rentButton.setBackgroundResource(R.drawable.back_filter_button);
            binding.rentButton.setTextColor(getResources().getColor(R.color.grey_950));
            binding.rentInput.setVisibility(View.GONE);
            binding.rentLine.setVisibility(View.GONE);
            binding.persianRentText.setVisibility(View.GONE);


        } else {
            multi = 1000;
            type = 2;
            binding.priceInput.setHint("قیمت اجاره(تومان)");
            limitLength(binding.priceInput, 11);
            binding.sellButton.setBackgroundResource(R.drawable.back_filter_button);
            binding.sellButton.setTextColor(getResources().getColor(R.color.grey_950));
            binding.rentButton.setBackgroundResource(R.drawable.back_filter_button_grey800);
            binding.rentButton.setTextColor(getResources().getColor(R.color.white));
            binding.rentInput.setVisibility(View.VISIBLE);
            binding.rentLine.setVisibility(View.VISIBLE);
            binding.persianRentText.setVisibility(View.VISIBLE);
        }

        // Parses the restored price unconditionally, so the restored text must be whole digits for
        // this to work.
        Long toman = Long.parseLong(binding.priceInput.getMyText()) * multi;
        String year = "" + toman;
        PriceFormatter priceFormatter = new PriceFormatter();
        String yearFormatted = priceFormatter.format(year);
        binding.persianPriceText.setText(yearFormatted + "تومان");
    }

    public void limitLength(EditText editText, int maxLength) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }
}

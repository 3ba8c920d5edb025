/*
 * Stand-in for the rilixtech CountryCodePicker widget (the library is not served by Maven
 * Central), with the members the app calls. It shows the selected country's calling code; a tap
 * offers the countries to pick from. The number typed in the registered text field is checked and
 * completed with libphonenumber.
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends AppCompatTextView {

    public interface PhoneNumberInputValidityListener {
        void onFinish(CountryCodePicker ccp, boolean isValid);
    }

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
    private Country selectedCountry;
    private TextView phoneNumberTextView;
    private PhoneNumberInputValidityListener validityListener;
    private OnCountryChangeListener countryChangeListener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String region = Locale.getDefault().getCountry();
        selectCountry(phoneNumberUtil.getSupportedRegions().contains(region) ? region : "US");
        setOnClickListener(v -> showCountries());
    }

    public void registerPhoneNumberTextView(TextView textView) {
        phoneNumberTextView = textView;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyValidity();
            }
        });
    }

    public String getSelectedCountryNameCode() {
        return selectedCountry.nameCode;
    }

    /**
     * An unknown or null code leaves the selection as it is.
     */
    public void setCountryForNameCode(String nameCode) {
        if (nameCode == null || !phoneNumberUtil.getSupportedRegions().contains(nameCode.toUpperCase(Locale.US))) {
            return;
        }
        selectCountry(nameCode.toUpperCase(Locale.US));
        if (countryChangeListener != null) {
            countryChangeListener.onCountrySelected(selectedCountry);
        }
        notifyValidity();
    }

    public void setPhoneNumberInputValidityListener(PhoneNumberInputValidityListener listener) {
        validityListener = listener;
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        countryChangeListener = listener;
    }

    public boolean isValid() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && phoneNumberUtil.isValidNumber(number);
    }

    /**
     * The typed number with the selected calling code, e.g. "+14155550123".
     */
    public String getFullNumberWithPlus() {
        Phonenumber.PhoneNumber number = parse();
        if (number != null) {
            return phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
        }
        String digits = phoneNumberTextView == null ? "" : phoneNumberTextView.getText().toString().replaceAll("\\D", "");
        return "+" + selectedCountry.phoneCode + digits;
    }

    /**
     * Selects the number's country and puts its national part in the registered text field. A
     * number without "+" is read as one of the selected country.
     */
    public void setFullNumber(String fullNumber) {
        try {
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(fullNumber, selectedCountry.nameCode);
            String region = phoneNumberUtil.getRegionCodeForNumber(number);
            if (region != null) {
                setCountryForNameCode(region);
            }
            if (phoneNumberTextView != null) {
                phoneNumberTextView.setText(phoneNumberUtil.getNationalSignificantNumber(number));
            }
        } catch (NumberParseException e) {
            if (phoneNumberTextView != null) {
                phoneNumberTextView.setText(fullNumber);
            }
        }
    }

    private Phonenumber.PhoneNumber parse() {
        if (phoneNumberTextView == null) {
            return null;
        }
        try {
            return phoneNumberUtil.parse(phoneNumberTextView.getText().toString(), selectedCountry.nameCode);
        } catch (NumberParseException e) {
            return null;
        }
    }

    private void selectCountry(String nameCode) {
        selectedCountry = new Country(nameCode, phoneNumberUtil.getCountryCodeForRegion(nameCode));
        setText("+" + selectedCountry.phoneCode);
    }

    private void notifyValidity() {
        if (validityListener != null) {
            validityListener.onFinish(this, isValid());
        }
    }

    private void showCountries() {
        final List<String> regions = new ArrayList<>(phoneNumberUtil.getSupportedRegions());
        Collections.sort(regions);
        String[] labels = new String[regions.size()];
        for (int i = 0; i < labels.length; i++) {
            String region = regions.get(i);
            labels[i] = new Locale("", region).getDisplayCountry() + " (+" + phoneNumberUtil.getCountryCodeForRegion(region) + ")";
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> setCountryForNameCode(regions.get(which)))
                .show();
    }
}

/*
 * Stand-in for the rilixtech CountryCodePicker library's Country (the library is not served by
 * Maven Central): the country a CountryCodePicker has selected.
 */
package com.rilixtech.widget.countrycodepicker;

public class Country {

    final String nameCode;
    final int phoneCode;

    Country(String nameCode, int phoneCode) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
    }
}

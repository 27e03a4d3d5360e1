// Stand-in for com.hbb20's country code picker, whose AAR does not resolve under Maven: a Spinner of the
// regions that libphonenumber supports, giving the selected region's calling code.
package com.hbb20

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.i18n.phonenumbers.PhoneNumberUtil

class CountryCodePicker(context: Context, attrs: AttributeSet?) : Spinner(context, attrs) {
    private val phoneUtil = PhoneNumberUtil.getInstance()

    init {
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, phoneUtil.supportedRegions.sorted())
    }

    val selectedCountryCode: String
        get() = phoneUtil.getCountryCodeForRegion(selectedItem as String).toString()

    fun setOnCountryChangeListener(listener: OnCountryChangeListener) {
        onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = listener.onCountrySelected()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    interface OnCountryChangeListener {
        fun onCountrySelected()
    }
}

/*
 * Takes a phone number and a country code from a picker, then opens a WhatsApp send link built
 * from the two. onCreate wires three listeners: a text watcher and a country-change listener,
 * which both strip prefixes from the typed number, and a button that calls startChat. Both
 * lateinit view fields are set in onCreate before any listener can fire, and startChat reads them
 * to build the link.
 */
package com.renrerel.karlochat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.textfield.TextInputEditText
import com.hbb20.CountryCodePicker

class MainActivity : AppCompatActivity() {
    lateinit var mobileNoET:TextInputEditText
    lateinit var countryView: CountryCodePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mobileNoET=findViewById(R.id.mobileNoET)
        countryView=findViewById(R.id.ccp)
        // Strip a leading zero or the selected country code from the typed number
        mobileNoET.addTextChangedListener(object : TextWatcher {
            // Calling setText inside this callback fires the watcher again, so each pass strips
            // one prefix and the next pass checks again: "007" becomes "07", then "7".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    if (s!!.startsWith("0")){
                        mobileNoET.setText(mobileNoET.text.toString().replaceFirst("0", ""))
                        // Puts the cursor after the last character of the shortened text.
                        mobileNoET.setSelection(mobileNoET.text.toString().length)
                        return
                    }
                    // This check runs only once no leading zero is left. With code 91, pasting
                    // "9198" leaves "98".
                    if (count > 1 && s.startsWith(countryView.selectedCountryCode)){
                        mobileNoET.setText(mobileNoET.text.toString().replaceFirst(countryView.selectedCountryCode,""))
                        mobileNoET.setSelection(mobileNoET.text.toString().length)
                        return
                    }
                }catch (e:Exception){
                    Log.e("Ex",e.toString())
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }


        })

        findViewById<AppCompatButton>(R.id.button).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {

                try {

                    val number=mobileNoET.text.toString()
                    // Input that is blank after trimming gets a toast instead of a chat.
                    if (number.trim().isNotEmpty()){
                        startChat()
                    }else{
                        Toast.makeText(this@MainActivity,"Please enter mobile Number",Toast.LENGTH_SHORT).show()
                    }
                }catch (e:Exception){
                    Log.e("Ex",e.toString())
                }

            }
        })

        countryView.setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener{
            override fun onCountrySelected() {
                // This runs on each picker change and has no paste condition, so text "447700"
                // becomes "7700" as soon as code 44 is selected.
                if (mobileNoET.text.toString().trim().startsWith(countryView.selectedCountryCode)){
                    mobileNoET.setText(mobileNoET.text.toString().replaceFirst(countryView.selectedCountryCode,""))
                    mobileNoET.setSelection(mobileNoET.text.toString().length)
                    return
                }
            }

        })

    }


    fun startChat() {
        try {
                // With code 91 and input " 9876 ", the phone parameter becomes "919876".
                val fullNumber= countryView.selectedCountryCode+mobileNoET.text.toString().trim()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    Uri.parse("http://api.whatsapp.com/send?phone=$fullNumber&text=")
                // If no app handles the link, startActivity throws, and the catch only prints the
                // stack trace.
                startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

// Stand-in for Material Components' TextInputEditText, whose AAR does not resolve under Maven: a plain EditText.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

open class TextInputEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)

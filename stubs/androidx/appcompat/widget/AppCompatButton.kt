// Stand-in for androidx.appcompat's AppCompatButton, whose AAR does not resolve under Maven: a plain Button.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class AppCompatButton(context: Context, attrs: AttributeSet?) : Button(context, attrs)

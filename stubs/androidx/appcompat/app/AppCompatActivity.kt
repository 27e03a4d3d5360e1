// Stand-in for androidx.appcompat's AppCompatActivity, whose AAR does not resolve under Maven:
// a plain Activity whose findViewById returns the view type itself, as AppCompat's does.
package androidx.appcompat.app

import android.app.Activity
import android.view.View

open class AppCompatActivity : Activity() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}

/*
 * Drives MainActivity under Robolectric through its UI: the launcher splash, typing into
 * mobileNoET, picking a region in countryView, and tapping the button. Helpers build a set-up
 * activity, select a region by its item text, and drain the main looper so posted listener work
 * runs before assertions.
 */
package com.renrerel.karlochat

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(region: String) = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { it.pick(region) }

    private fun MainActivity.pick(region: String) {
        // first throws if the region is not an item in the spinner, and idle lets the posted
        // selection callback run.
        countryView.setSelection((0 until countryView.count).first { countryView.getItemAtPosition(it) == region })
        idle()
    }

    private fun MainActivity.click(): Intent? {
        findViewById<Button>(R.id.button).performClick()
        // Returns null when the click started nothing, which the blank-number test relies on.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun launcherOpensMainActivityAfterSplash() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        // Waits, then drains the looper so the splash has started the next activity before
        // checking.
        Thread.sleep(800)
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun typingStripsLeadingZerosThenSelectedCode() {
        val main = main("IN")
        "912".forEach { main.mobileNoET.append("$it") }
        assertEquals("912", main.mobileNoET.text.toString())
        main.mobileNoET.setText("007")
        assertEquals("7", main.mobileNoET.text.toString())
        // The leading zero goes first, leaving 919876543210, then IN's code 91 is stripped, giving
        // 9876543210.
        main.mobileNoET.setText("0919876543210")
        assertEquals("9876543210", main.mobileNoET.text.toString())
    }

    @Test
    fun pickingCountryStripsItsCode() {
        val main = main("IN")
        main.mobileNoET.setText("4412345")
        // GB's code is 44, so 4412345 becomes 12345.
        main.pick("GB")
        assertEquals("12345", main.mobileNoET.text.toString())
    }

    @Test
    fun buttonOpensChatForCodeAndNumber() {
        val main = main("GB")
        main.mobileNoET.setText(" 12345 ")
        val chat = main.click()!!
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The spaces are trimmed and the number is prefixed with GB's code 44.
        assertEquals("4412345", chat.data!!.getQueryParameter("phone"))
    }

    @Test
    fun blankNumberShowsToast() {
        val main = main("GB")
        main.mobileNoET.setText("   ")
        assertNull(main.click())
        assertEquals("Please enter mobile Number", ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Shows a splash layout for 500 ms, then opens MainActivity and finishes. The Timer fires on its
 * own daemon thread, so the task posts to a Handler made in onCreate to run on the main thread.
 */
package com.renrerel.karlochat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import java.util.Timer
import java.util.TimerTask

class SplashAC : AppCompatActivity() {
    private val timer=Timer(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ac)

        val handler=Handler()
        timer.schedule(object : TimerTask(){
            override fun run() {
                handler.post{
                    startActivity(Intent(this@SplashAC,MainActivity::class.java))
                    finish()
                }
            }

        },500)
    }

    override fun onDestroy() {
        // Cancelling stops a pending launch if the splash is destroyed before the 500 ms pass.
        timer.cancel()
        super.onDestroy()
    }
}

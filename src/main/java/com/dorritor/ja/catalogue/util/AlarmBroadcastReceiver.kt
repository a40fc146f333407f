/*
 * Forwards the action of each received broadcast to the listener's onReceiveAlarm as a string.
 */
package com.dorritor.ja.catalogue.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.config.AlarmListener as StringCallback

class AlarmBroadcastReceiver(private val listener: StringCallback) :
    BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action becomes the text "null", because Kotlin's toString on a
        // nullable value returns it.
        val msg = intent?.action.toString()
        listener.onReceiveAlarm(msg)
    }
}

/*
 * Provides Intent helpers: a readable dump of an intent for debugging, which lists its set
 * activity flags by name and each extra, and a reader for one parcelable extra that picks the
 * typed or untyped lookup by SDK level. FLAG_NAMES maps flag bits to the short names the dump
 * prints.
 */
package com.dorritor.ja.catalogue.ext

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.home3.OrderAndPickParameter

fun Intent.toDebugString(): String {
  val sb = StringBuilder()

  sb.append(toString())
  sb.append("\n[flags] (0x")
  sb.append(Integer.toHexString(flags))
  sb.append(")\n")
  // Each known flag is tested against the intent's bits on its own, so NEW_TASK plus CLEAR_TOP
  // prints both names, while set bits missing from the map show only in the hex total.
  FLAG_NAMES.forEach { (flag, name) ->
    if (flags and flag != 0) {
      sb.append("  ")
      sb.append(name)
      sb.append("(0x")
      sb.append(Integer.toHexString(flag))
      sb.append(")")
    }
  }
  sb.append('\n')
  extras?.let { bundle ->
    sb.append("[extras]\n")
    bundle.keySet().forEach { name ->
      sb.append("  ").append(name).append(": ").append(bundle.get(name)).append('\n')
    }
  }
  return sb.toString()
}

@Suppress("DEPRECATION")
fun Intent.getBopBottomSheet(): Parcelable? =
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
         // From Android 13 the typed overload checks the extra's class; older levels use the
         // deprecated untyped call, which the suppression covers.
         this.getParcelableExtra("showBopBottomSheet", OrderAndPickParameter::class.java)
    }else{
         this.getParcelableExtra("showBopBottomSheet")
    }


internal val FLAG_NAMES = mapOf(
  Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT to "BROUGHT_TO_FRONT",
  Intent.FLAG_ACTIVITY_CLEAR_TASK to "CLEAR_TASK",
  Intent.FLAG_ACTIVITY_CLEAR_TOP to "CLEAR_TOP",
  Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS to "EXCLUDE_FROM_RECENTS",
  Intent.FLAG_ACTIVITY_FORWARD_RESULT to "FORWARD_RESULT",
  Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY to "LAUNCHED_FROM_HISTORY",
  Intent.FLAG_ACTIVITY_MULTIPLE_TASK to "MULTIPLE_TASK",
  Intent.FLAG_ACTIVITY_NEW_DOCUMENT to "NEW_DOCUMENT",
  Intent.FLAG_ACTIVITY_NEW_TASK to "NEW_TASK",
  Intent.FLAG_ACTIVITY_NO_ANIMATION to "NO_ANIMATION",
  Intent.FLAG_ACTIVITY_NO_HISTORY to "NO_HISTORY",
  Intent.FLAG_ACTIVITY_NO_USER_ACTION to "NO_USER_ACTION",
  Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP to "PREVIOUS_IS_TOP",
  Intent.FLAG_ACTIVITY_REORDER_TO_FRONT to "REORDER_TO_FRONT",
  Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED to "RESET_TASK_IF_NEEDED",
  Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS to "RETAIN_IN_RECENTS",
  Intent.FLAG_ACTIVITY_SINGLE_TOP to "SINGLE_TOP",
  Intent.FLAG_ACTIVITY_TASK_ON_HOME to "TASK_ON_HOME"
)

/*
 * Formats a running task on one line, such as {baseActivity: a.B, topActivity: a.C, numActivities:
 * 2}, with pairs joined by commas; a missing activity component prints as null.
 */
package com.dorritor.ja.catalogue.ext

import android.app.ActivityManager

val ActivityInfoFormatter: (ActivityManager.RunningTaskInfo) -> String = formatter@ {
    val info = it
    val params = arrayOf(
        "baseActivity" to info.baseActivity?.className,
        "topActivity" to info.topActivity?.className,
        "numActivities" to info.numActivities
    )
    val builder = StringBuilder("{")
    params.forEachIndexed { i, p ->
        if (i > 0) builder.append(", ")
        builder.append("${p.first}: ${p.second}")
    }
    builder.append("}")
    builder.toString()
}

package app.config

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.text.SimpleDateFormat
import java.util.Locale

private const val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss"

/** Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the default time zone. */
fun toDateTime(timeMillis: Long): String =
    SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(timeMillis)

/** The date part of a "yyyy-MM-dd HH:mm:ss" text: "2024-05-01 14:05:00" gives "2024-05-01". */
fun alarmDate(dateTime: String): String = dateTime.substringBefore(' ')

/** The time part of a "yyyy-MM-dd HH:mm:ss" text: "2024-05-01 14:05:00" gives "14:05:00". */
fun alarmTime(dateTime: String): String = dateTime.substringAfter(' ')

/**
 * Sends a broadcast with [action] once, at [date] ("yyyy-MM-dd") [time] ("HH:mm:ss") in the default
 * time zone; a moment already past fires at once. As in AppUtils.scheduleDailyAlarm, the exact
 * alarm is used where it is allowed, else the inexact one.
 */
fun setAlarm(context: Context, date: String, time: String, action: String) {
    val triggerAt = SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).parse("$date $time")?.time ?: return
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent().apply { this.action = action },
        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    } else {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
    }
}

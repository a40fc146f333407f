package app.config

import com.dorritor.ja.catalogue.ext.RegionTimeZone
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This time in seconds since the epoch as a date, yyyy/MM/dd, in the region's time zone: 86400
 * gives 1970/01/02.
 */
fun Long.formatDate(): String {
    val formatter = SimpleDateFormat("yyyy/MM/dd", Locale.ROOT)
    formatter.timeZone = RegionTimeZone.currentTimeZone()
    return formatter.format(Date(this * 1000))
}

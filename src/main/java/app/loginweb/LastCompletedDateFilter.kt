package app.loginweb

import com.dorritor.ja.catalogue.ext.isExpiredAfter90Days as isExpired
import java.util.Date

/**
 * Returns true when no date is stored yet or the stored date has expired.
 */
object LastCompletedDateFilter : Function1<Long, Boolean> {
    override fun invoke(lastCompletedDate: Long): Boolean {
        // A date of 0 means nothing has been completed yet
        return if (lastCompletedDate != 0L) {
            val date = Date(lastCompletedDate)
            date.isExpired()
        } else true
    }
}

/*
 * Returns true once the given epoch-millisecond time lies strictly before the current clock.
 */
package app.home2

import java.util.Date

object ExpiredTimeChecker : Function1<Long, Boolean> {
    override fun invoke(expiredTime: Long): Boolean {
        return expiredTime < Date().time
    }
}

/*
 * Hands out RxJava's Android main-thread scheduler through one static call.
 */
package mainthread

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** The app's main-thread scheduler. */
object AppSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}

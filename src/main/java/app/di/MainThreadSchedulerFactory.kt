/*
 * Hands Dagger the Android main-thread scheduler. get(), mainThread and mainThread2 all delegate
 * to mainThreadScheduler, so each returns whatever AndroidSchedulers.mainThread() gives.
 */
package app.di

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

class MainThreadSchedulerFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return mainThreadScheduler()
    }

    object InstanceHolder {
        @JvmField
        val instance = MainThreadSchedulerFactory()
    }

    companion object {
        @JvmStatic
        fun mainThreadScheduler(): Scheduler {
            // The value is returned directly, with no precondition check.
            return AndroidSchedulers.mainThread()
        }

        @JvmStatic
        fun mainThread(): Scheduler = mainThreadScheduler()

        @JvmStatic
        fun mainThread2(): Scheduler = mainThreadScheduler()
    }
}

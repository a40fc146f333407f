/*
 * Hands Dagger RxJava's shared I/O scheduler. get() and the static io, io2 and provide helpers all
 * route through ioScheduler, so every path returns the Schedulers.io() instance.
 */
package app.di

import io.reactivex.rxjava3.core.Scheduler as IoScheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class IoSchedulerFactory : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return ioScheduler()
    }

    object InstanceHolder {
        @JvmField
        val instance = IoSchedulerFactory()
    }

    companion object {
        @JvmStatic
        fun ioScheduler(): IoScheduler {
            // Reads the scheduler already held in Schedulers.io(); no new one is created.
            val scheduler: IoScheduler = Schedulers.io()
            // Throws if the scheduler is null, so Dagger never injects a null value.
            dagger.internal.Preconditions.checkNotNullFromProvides(scheduler)
            return scheduler
        }

        @JvmStatic
        fun io(): IoScheduler = ioScheduler()

        @JvmStatic
        fun io2(): IoScheduler = ioScheduler()

        @JvmStatic
        fun provide(): IoScheduler = ioScheduler()
    }
}

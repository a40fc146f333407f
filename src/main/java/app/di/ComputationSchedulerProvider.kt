/*
 * Supplies RxJava's shared computation Scheduler through Dagger, failing fast on null;
 * InstanceHolder keeps one reusable factory instance, since the factory holds no state.
 */
package app.di

import io.reactivex.rxjava3.schedulers.Schedulers

class ComputationSchedulerProvider : dagger.internal.Factory<Any> {

    override fun get(): Any {
        val scheduler = Schedulers.computation()
        dagger.internal.Preconditions.checkNotNullFromProvides(scheduler)
        return scheduler
    }

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ComputationSchedulerProvider()
        }
    }
}

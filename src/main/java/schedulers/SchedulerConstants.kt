package schedulers

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The schedulers that the payment bindings run their calls on. */
object SchedulerConstants {
    @JvmStatic
    val io: Scheduler get() = Schedulers.io()

    @JvmStatic
    val computation: Scheduler get() = Schedulers.computation()
}

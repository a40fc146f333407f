package app.di

class IoSchedulerFactory : vp.b_2 {
    override fun get(): Any {
        return ioScheduler()
    }

    object InstanceHolder {
        @JvmField
        val instance = IoSchedulerFactory()
    }

    companion object {
        @JvmStatic
        fun ioScheduler(): ss.f_2 {
            // Reads the scheduler already held in at.a_2.c; no new one is created.
            val scheduler: ss.f_2 = at.a_2.c
            bf.q0_2.A(scheduler)
            return scheduler
        }
    }
}

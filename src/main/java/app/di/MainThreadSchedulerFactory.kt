package app.di

class MainThreadSchedulerFactory : vp.b_2 {
    override fun get(): Any {
        return mainThreadScheduler()
    }

    object InstanceHolder {
        @JvmField
        val instance = MainThreadSchedulerFactory()
    }

    /**
     * Static, so callers can get the scheduler without a factory instance.
     */
    companion object {
        @JvmStatic
        fun mainThreadScheduler(): es.q_2 {
            return ds.a_2.a()
        }
    }
}

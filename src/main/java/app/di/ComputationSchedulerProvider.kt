package app.di

class ComputationSchedulerProvider : vp.b_2<Any> {

    override fun get(): Any {
        val scheduler = at.a_2.b
        bf.q0_2.A(scheduler)
        return scheduler
    }

    /**
     * Holds one shared provider, created the first time InstanceHolder is loaded.
     */
    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = ComputationSchedulerProvider()
        }
    }
}

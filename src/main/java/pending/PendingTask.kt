package pending

import app.startup.BopTooltip

/** A task kept until its owner is ready; the callback gives the object the task works on. */
class PendingTask {

    /** Gives the object that a pending task of the given kind works on. */
    interface PendingCallback {
        fun getTarget(cls: BopTooltip): Any
    }
}

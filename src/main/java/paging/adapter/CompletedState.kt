package paging.adapter

class CompletedState : PagingStatus() {

    /**
     * Equality is by class alone; all CompletedState instances are equal.
     */
    override fun equals(other: Any?): Boolean = other is CompletedState
}

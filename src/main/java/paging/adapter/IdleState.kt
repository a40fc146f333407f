package paging.adapter

class IdleState : PagingStatus() {

    /**
     * Every IdleState equals every other, so a fresh instance matches a stored one.
     */
    override fun equals(other: Any?): Boolean = other is IdleState
}

package paging.adapter

class RefreshState : PagingStatus() {

    /**
     * Two RefreshState objects are always equal; no fields take part.
     */
    override fun equals(other: Any?): Boolean = other is RefreshState
}

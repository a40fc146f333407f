package paging.adapter

class LoadedState : PagingStatus() {

    /**
     * Any two LoadedState instances compare equal, whatever their identity.
     */
    override fun equals(other: Any?): Boolean = other is LoadedState
}

package paging.adapter

class ToggleState(val enabled: Boolean) : PagingStatus() {

    /**
     * enabled is ignored, so any two ToggleStates compare equal.
     */
    override fun equals(other: Any?): Boolean = other is ToggleState
}

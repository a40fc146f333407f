/*
 * Closed set of filter states; only SuccessState holds data, a code string that @JvmField makes a
 * static field.
 */
package app.filter.state

sealed class FilterState {
    object IdleState : FilterState()

    object ErrorState : FilterState()

    object SuccessState : FilterState() {
        @JvmField
        val code: String = "2"
    }

    object LoadingState : FilterState()

    object EmptyState : FilterState()

}

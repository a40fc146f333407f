package paging.adapter

/**
 * The state of a paged list, as PagingAdapter.applyStatus handles it: IdleState, RefreshState,
 * LoadedState, ToggleState, CompletedState or PagingFailure.
 */
abstract class PagingStatus

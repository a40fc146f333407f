package paging.adapter

/**
 * The signal PagingAdapter sends on loadMoreSignal when the list is scrolled near its end: the
 * screen then loads the next page.
 */
object LoadMoreSignal

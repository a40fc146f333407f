package paging.adapter

/**
 * The paging state that list view models emit (LoadedState, CompletedState, PagingFailure, ...),
 * under the name their subjects use.
 */
typealias PagingState = PagingStatus

package paging

/**
 * The paging status of the native home list (LoadedState while more can load, CompletedState at
 * the end), which HomeViewModel.bannerSubject carries to the list's PagingAdapter.
 */
typealias PagingItem = paging.adapter.PagingStatus

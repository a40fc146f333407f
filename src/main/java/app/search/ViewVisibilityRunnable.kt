package app.search

import android.view.View

/**
 * @param visibilityAction 0: 뷰모델 이벤트 전달, 1: 검색 기록 숨기기, 2: 상품 검색 목록 보이기,
 * 3: 상품 검색 목록과 오버레이 숨기기, 그 외: 검색 기록 보이기
 */
class ViewVisibilityRunnable(val fragment: SearchContentsFragment, val visibilityAction: Int) :
    Runnable {
    override fun run() {
        when (visibilityAction) {
            // Action 0 touches no views and only fires the two events.
            0 -> {
                fragment.viewModel.queryEvent.trigger()
                fragment.keywordProductListViewModel.loadingEvent.trigger()
            }
            // runCatching swallows any exception thrown while reaching the binding, so the
            // visibility change is dropped rather than crashing.
            1 -> runCatching { fragment.binding.history.root.visibility = View.GONE }
            2 -> runCatching { fragment.binding.productSearchListContainer.visibility = View.VISIBLE }
            3 -> runCatching {
                fragment.binding.productSearchListContainer.visibility = View.GONE
                fragment.binding.searchResultOverlay.visibility = View.GONE
            }
            else -> runCatching { fragment.binding.history.root.visibility = View.VISIBLE }
        }
    }
}

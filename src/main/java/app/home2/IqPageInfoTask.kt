package app.home2

import app.page.PageRoute
import io.reactivex.rxjava3.functions.Action

/**
 * Run once the IQ session cookie is set: hands the page's name and the IQ URL built for it to
 * [HomeNavViewModel.iqPageInfoEvents] (the work of SideEffectTask's kind 7).
 */
class IqPageInfoTask(
    private val viewModel: HomeNavViewModel,
    private val pageInfo: PageRoute,
    private val url: String
) : Action {
    override fun run() {
        viewModel.iqPageInfoEvents.onNext(Pair(pageInfo.pageName(), url))
    }
}

/*
 * A TimerTask that opens one CMS content item through the home use case, using the values fixed
 * when the task was built.
 */
package app.home2

import com.quamenix.data.cms.entity.CmsDataType
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import app.home3.openCmsContent
import java.util.TimerTask

class DelayedContentRefresh(
    private val homeViewModel: HomeViewModel,
    private val contentId: String?,
    private val hasPhoto: Boolean,
    private val order: Int,
    private val text: String?,
    private val textColor: String?,
    private val url: String,
    private val action: CmsDataType
) : TimerTask() {
    /**
     * When scheduled on a java.util.Timer, this runs on that timer's background thread, not the
     * main thread.
     */
    override fun run() {
        homeViewModel.homeUseCase.openCmsContent(contentId, hasPhoto, order, text, textColor, url, action)
    }
}

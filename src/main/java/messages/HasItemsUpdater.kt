package messages

import app.catalogue.content.NormalBannerHorizontalListData

class HasItemsUpdater(private val viewModel: MessageListViewModel) : (NormalBannerHorizontalListData) -> Unit {
    override fun invoke(p1: NormalBannerHorizontalListData) {
        // true only when the banner list has at least one entry.
        viewModel.hasItems.set(p1.listItems.isNotEmpty())
    }
}

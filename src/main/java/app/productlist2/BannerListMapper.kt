/*
 * Turns a CMS content map into category banners. It takes the section that getItem(-1) returns and
 * keeps only the items whose layout data is NormalBannerHorizontalListData. It wraps each one, in
 * order, in a CategoryBannerItem and pushes the list to the view model's recommendedSubject.
 */
package app.productlist2

import app.catalogue.content.CmsBusinessModelMap
import app.catalogue.content.HomeItem as ItemBusinessModel
import app.catalogue.content.NormalBannerHorizontalListData

class BannerListMapper(
    val viewModel: ProductListBaseViewModel
) : (CmsBusinessModelMap) -> Unit {
    override operator fun invoke(receiveBannerData: CmsBusinessModelMap) {
        val section = receiveBannerData.getItem(-1)
        val sectionItems = section.items
        val isHorizontalBanner = { item: ItemBusinessModel -> item.layoutData is NormalBannerHorizontalListData }
        val toBannerItem = { item: ItemBusinessModel ->
            (item.layoutData as NormalBannerHorizontalListData).let {
                CategoryBannerItem(
                    it
                )
            }
        }
        val bannerItems = sectionItems.filter(isHorizontalBanner)
        val bannerCount = bannerItems.size
        val bannerList = ArrayList<CategoryBannerItem>(bannerCount)
        for (bannerItem in bannerItems) {
            bannerList.add(toBannerItem(bannerItem))
        }
        // When no item matches, nothing is emitted to recommendedSubject.
        if (!bannerList.isEmpty()) {
            viewModel.recommendedSubject.onNext(bannerList)
        }
    }
}

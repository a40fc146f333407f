/*
 * Holds banner list data as a product list entry; DIFF_CALLBACK is an empty list that clears
 * banners.
 */
package app.productlist2

import app.catalogue.content.NormalBannerHorizontalListData

/**
 * Item set related to category banner.
 */

data class CategoryBannerItem(
        val bannerData: NormalBannerHorizontalListData = NormalBannerHorizontalListData()
) : ProductListLayoutData() {
  companion object {
    @JvmField
    val DIFF_CALLBACK = emptyList<CategoryBannerItem>()
  }
}

package com.quamenix.data.cms.entity

/**
 * The CMS results handed to the mapper in one go. Every caller passes its results as loaded
 * (loaded = true). The list is read as a message (forMessageResult: only its first result is
 * converted, under the key -1) when it holds one result only and that result is a page with a
 * category path (the message box, a product list's banners, a single gender page); a list of
 * several pages (the home's gender tabs) is converted page by page, keyed by its position, and a
 * page without a category path is laid out as the top page.
 */
data class CmsInfoResultSpaList(
    val list: List<CmsInfoResultSpa>?,
    val loaded: Boolean
) {
    val forMessageResult: Boolean
        get() = list?.size == 1 && list.first().categoryPath.isNotEmpty()
}

package app.catalogue.content

/**
 * Defaults to null rather than an empty list, so callers must null-check.
 */
data class MediaBannerLinkTextData(val linkTextListData: List<ProductFlag2>? = null): MediaBannerData2()

package app.catalogue.content

/**
 * The app's own base of CMS layout data: the `layoutData` of a HomeItem is one of its subclasses
 * in this package (BannerData, MediaBannerData2, TitleData, ProductSection, EmptyContentData, ...).
 * It carries no state.
 */
abstract class CmsLayoutData

package androidx.fragment.app

/**
 * The app's own base of CMS layout data (R8 moved it into this package under a short name): the
 * `layoutData` of a HomeItem is one of its subclasses in app.catalogue.content (BannerData,
 * MediaBannerData2, TitleData, ProductSection, EmptyContentData, ...). It carries no state.
 */
abstract class p_2

package androidx.datastore.preferences.protobuf

/**
 * The app's own base of product list layout data (R8 moved it into this package under a short
 * name): the `layoutData` of a ProductListItem is one of its subclasses in app.productlist2
 * (ProductItem2, QuaroVexBannerData, CategoryBannerItem, FontDefaults, ...). It carries no state.
 */
abstract class f_2

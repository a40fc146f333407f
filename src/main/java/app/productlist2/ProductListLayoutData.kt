package app.productlist2

/**
 * The app's own base of product list layout data: the `layoutData` of a ProductListItem is one of
 * its subclasses in this package (ProductItem2, QuaroVexBannerData, CategoryBannerItem,
 * FontDefaults, ...). It carries no state.
 */
abstract class ProductListLayoutData

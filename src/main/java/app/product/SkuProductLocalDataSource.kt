package app.product

/** The product cache of the regions that keep SKU caches (app.di2.DependencyProvider builds it for "jp" and "us"). */
internal typealias SkuProductLocalDataSource = ProductFavoriteRepository

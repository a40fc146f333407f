package app.product

/** The product cache of the regions without SKU caches (app.di2.DependencyProvider builds it for them). */
typealias ProductLocalDataSource = FavoriteProductRepository

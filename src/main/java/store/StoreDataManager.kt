package store

/**
 * The store data layer under the name that the search use case and app.store2 import: the same
 * interface as StoreRepository (StoreRepositoryImpl implements it), generic over the area and store
 * business models.
 */
typealias StoreDataManager<StoreAreaT, StoreT> = StoreRepository<StoreAreaT, StoreT>

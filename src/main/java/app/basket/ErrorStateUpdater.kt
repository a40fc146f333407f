package app.basket

/**
 * The basket data manager (BasketRepository) as its users name it, with T the model of a basket
 * order; CatalogueUseCaseImpl keeps one for the dialogs of the catalogue.
 */
interface ErrorStateUpdater<T>

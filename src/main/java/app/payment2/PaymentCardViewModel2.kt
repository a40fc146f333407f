package app.payment2

/**
 * The card list's view model under the name its cells, sheets and ServiceFactory use; it is built
 * with the same gateway, callbacks and manager.
 */
typealias PaymentCardViewModel2 = CardListViewModel

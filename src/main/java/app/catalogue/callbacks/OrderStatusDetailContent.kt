package app.catalogue.callbacks

/** Marks a callback that the order status detail content may be given. */
interface OrderStatusDetailContent

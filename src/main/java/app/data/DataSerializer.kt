package app.data

/** The serializer that local stores take (store.StoreLocalBox): the app's Serializer. */
typealias DataSerializer<T> = Serializer<T>

package com.quamenix.data.search.entity

import com.quamenix.data.store.entity.Store

/** A photo of a store in a store search result: the same shape as the store API's. */
typealias SearchStoreItemStoreImage = Store.StoreImage

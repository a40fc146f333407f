package com.quamenix.data.store.entity.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * One store kept on the device (see store.StoreLocalBox): its numeric store id, which is also the box id,
 * and the store serialized as JSON.
 */
@Entity
data class StoreCache(
    @Id(assignable = true) var id: Long = 0,
    var data: String = ""
)

package com.quamenix.data.search.entity

/**
 * Store stock status of a favourite SKU. The callers only ever set UNKNOWN, the status of an
 * item whose store stock has not been looked up.
 */
enum class StockStatus {
    UNKNOWN
}

/*
 * Enumerates three storage modes, which compare by identity and declaration order.
 */
package storage

enum class StorageMode {

    STORE,

    EC,

    STORE_EC
}

package core

/**
 * The generation of the store search service: V2 takes the keyword's origin with the query.
 */
enum class ServiceType {
    V1,
    V2,
}

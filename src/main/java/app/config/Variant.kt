package app.config

/**
 * The UI variant a configuration selects; callers branch on V1 (the first layout) or V2 (the second).
 */
enum class Variant {
    V1,
    V2,
}

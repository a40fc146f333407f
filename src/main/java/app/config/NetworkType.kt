/*
 * Network kinds, each carrying a string name in its type field.
 */
package app.config

/**
 * 接続ネットワーク種別
 */
internal enum class NetworkType(val type: String) {
    WIFI("WiFi"),
    CELLULAR("Cellular"),
    UNAVAILABLE("Unavailable")
}

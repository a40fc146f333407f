package app.cache

/**
 * The app-wide cache that the web view fragments receive from the app component; they hold it and
 * call nothing on it.
 */
class PendingCache

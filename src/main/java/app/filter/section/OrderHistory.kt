package app.filter.section

/**
 * A search-history entry under the name the search screens use: SearchHistory holds its type,
 * keyword, url, timestamp, gender/class/category taxonomy items and depth.
 */
typealias OrderHistory = SearchHistory

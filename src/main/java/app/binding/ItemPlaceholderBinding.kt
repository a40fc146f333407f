package app.binding

/**
 * The binding of the home video carousel cell (layout cell_home_media_carousel), under the name that
 * the carousel's helpers use: its pager and the placeholder that holds the cell's place.
 */
typealias ItemPlaceholderBinding = CellHomeMediaCarouselBinding

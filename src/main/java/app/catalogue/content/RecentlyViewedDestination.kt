package app.catalogue.content

/**
 * The "view more" target of the recently viewed products module on the home screen.
 */
class RecentlyViewedDestination : Destination(null)

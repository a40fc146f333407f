package app.catalogue.content

/**
 * The "view more" target of the sales ranking module on the home screen.
 */
class RankingDestination : Destination(null)

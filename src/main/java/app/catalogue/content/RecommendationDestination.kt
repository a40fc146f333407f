package app.catalogue.content

/**
 * The "view more" target of the "you may also like" recommendations module on the home screen.
 */
class RecommendationDestination : Destination(null)

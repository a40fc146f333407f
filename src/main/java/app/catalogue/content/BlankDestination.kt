/*
 * A Destination built with no property, so its analytics category and label are both "blank".
 */
package app.catalogue.content

class BlankDestination : Destination()

/*
 * Destination with no properties, passing null to the Destination base.
 */
package app.catalogue.content

class EmptyDestination : Destination(null)

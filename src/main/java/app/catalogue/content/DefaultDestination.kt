/*
 * A Destination preset with a null property, so it needs no constructor arguments.
 */
package app.catalogue.content

class DefaultDestination: Destination(
    property = null
)

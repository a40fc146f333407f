/*
 * Navigation destination for a style that passes null to the Destination base constructor.
 */
package app.catalogue.content

data class StylingDestination(
  val dest: String?,
  val styleId: String?,
  val type: String?
) : Destination(null)

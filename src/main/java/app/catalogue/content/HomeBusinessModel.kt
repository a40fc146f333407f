/*
 * Holds the ordered list of home items as one value-equal model.
 */
package app.catalogue.content

data class HomeBusinessModel(val items: List<HomeItem>)

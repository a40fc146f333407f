package app.filter.section

/**
 * One taxonomy node (id, name, key and parents) as TaxonomyBusinessModel and the category screen
 * name it.
 */
typealias CategoryBusinessModel = CategoryNode

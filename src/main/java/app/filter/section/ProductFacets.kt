package app.filter.section

/**
 * The taxonomy facets (gender, class and category nodes by taxonomy depth) under the name the
 * search and home screens use.
 */
typealias ProductFacets = TaxonomyBusinessModel

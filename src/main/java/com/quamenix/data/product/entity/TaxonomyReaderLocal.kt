/*
 * Reads and writes the whole product taxonomy tree as one object.
 */
package com.quamenix.data.product.entity

interface TaxonomyReaderLocal {
    fun readTaxonomyTree(): ProductTaxonomyResult
    fun writeTaxonomyTree(tree: ProductTaxonomyResult): Boolean
}

package com.quamenix.data.product.entity

import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

import zi.i_2

class TaxonomyReaderLocalImpl(private val taxonomyTreeFile: File, private val gson: i_2) : TaxonomyReaderLocal {

    /**
     * A missing file throws here; use closes the reader either way.
     */
    override fun readTaxonomyTree(): ProductTaxonomyResult =
            FileReader(taxonomyTreeFile).use { reader ->
                gson.d(reader, ProductTaxonomyResult::class.java)
            }

    override fun writeTaxonomyTree(tree: ProductTaxonomyResult): Boolean {
        try {
            // Append false truncates, so each write replaces the whole stored tree.
            FileWriter(taxonomyTreeFile, false).use { writer ->
                gson.m(tree, writer)
            }
            return true
        } catch (ex: IOException) {
            return false
        }
    }

}

/*
 * Keeps the taxonomy tree as JSON in a single file through Gson. Reads load the whole file, and
 * writes replace the whole file.
 */
package com.quamenix.data.product.entity

import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

import com.google.gson.Gson
import com.google.gson.JsonIOException

class TaxonomyReaderLocalImpl(private val taxonomyTreeFile: File, private val gson: Gson) : TaxonomyReaderLocal {

    /**
     * Errors are not caught here, so a missing file throws. The write path reports failure as
     * false instead.
     */
    override fun readTaxonomyTree(): ProductTaxonomyResult =
            FileReader(taxonomyTreeFile).use { reader ->
                gson.fromJson(reader, ProductTaxonomyResult::class.java)
            }

    override fun writeTaxonomyTree(tree: ProductTaxonomyResult): Boolean {
        try {
            // Append is false, so each write replaces the earlier contents of the file.
            FileWriter(taxonomyTreeFile, false).use { writer ->
                gson.toJson(tree, writer)
            }
            return true
        } catch (ex: IOException) {
            return false
        } catch (ex: JsonIOException) {
            return false
        }
    }

}

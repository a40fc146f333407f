/*
 * Captures every argument of one SearchProductsViewModel.loadProducts call as fields fixed at
 * construction, so the request can be replayed later without the caller holding them. It is a
 * function object with no parameters, so it can be handed wherever a plain () -> Unit callback is
 * taken; no field changes after construction.
 */
package app.productlist2

import io.reactivex.rxjava3.core.CompletableSource

/**
 * The retry action of a failed product search: loads the same page again with the same arguments.
 * colorNames and additionalSubcategoryId are not kept, so the retry sends them as null.
 */
internal class RetryFetchProducts(
    private val viewModel: SearchProductsViewModel,
    private val key: String,
    private val limit: Int,
    private val query: String?,
    private val relaxationQueries: String?,
    private val queryRelaxationFlag: Boolean?,
    private val sortOrder: Int?,
    private val colorCodes: List<String>?,
    private val sizeCodes: List<String>?,
    private val priceRange: String?,
    private val flagCode: List<String>?,
    private val targetKey: String?,
    private val genderId: Int?,
    private val categoryId: Int?,
    private val subCategoryId: Int?,
    private val inventoryCondition: Int?,
    private val skipCache: Boolean,
    private val resetResults: Boolean,
    private val currentDataOffset: Boolean,
    private val liftOperation: (() -> CompletableSource)?
) : () -> Unit {
    /**
     * Each call starts a new loadProducts with the stored arguments, so invoking it again repeats
     * the same request; liftOperation is passed on as given, null included.
     */
    override fun invoke() {
        // Named arguments bind each field to its parameter by name, not position; skipCache,
        // resetResults and currentDataOffset go back as first given, so retrying a reset or a
        // paged load repeats that same mode.
        viewModel.loadProducts(
            key = key,
            limit = limit,
            query = query,
            relaxationQueries = relaxationQueries,
            queryRelaxationFlag = queryRelaxationFlag,
            sortOrder = sortOrder,
            colorCodes = colorCodes,
            sizeCodes = sizeCodes,
            priceRange = priceRange,
            flagCode = flagCode,
            targetKey = targetKey,
            genderId = genderId,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            inventoryCondition = inventoryCondition,
            skipCache = skipCache,
            resetResults = resetResults,
            currentDataOffset = currentDataOffset,
            liftOperation = liftOperation
        )
    }
}

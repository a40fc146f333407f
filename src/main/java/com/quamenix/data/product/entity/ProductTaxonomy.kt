package com.quamenix.data.product.entity

import com.quamenix.data.common.entity.SPAResponseT

/** The taxonomy tree answer (GET products/taxonomies), as app.product.TaxonomyHandler reads it. */
typealias ProductTaxonomy = SPAResponseT<ProductTaxonomyResult>

/*
 * Reads the "filter" entry as ProductTabList.Filters, using the class-typed getParcelable on API
 * 33 and above and the deprecated generic one below that; an absent entry gives null.
 */
package com.dorritor.ja.catalogue.ext

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.productlist2.ProductTabList

fun Bundle.getFilter(): Parcelable? {
    val filter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("filter", ProductTabList.Filters::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<ProductTabList.Filters>("filter")
    }

    return filter
}

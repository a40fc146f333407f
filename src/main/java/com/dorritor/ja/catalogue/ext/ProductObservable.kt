/*
 * Three size tiers, each with a fixed width: 1000, 700 and 500.
 */
package com.dorritor.ja.catalogue.ext

enum class ProductObservable(val width: Int) {
    BIG(1000), MIDDLE(700), SMALL(500)
}

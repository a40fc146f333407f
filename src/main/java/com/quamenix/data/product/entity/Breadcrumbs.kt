package com.quamenix.data.product.entity

/**
 * The breadcrumbs of a product detail answer, carried from the detail through the product cache to
 * ProductBusinessModel. No caller reads its members yet, so it holds none; Gson fills an instance
 * whatever the answer's object holds.
 */
class Breadcrumbs {
    override fun toString(): String = "Breadcrumbs()"
}

/*
 * A single shared ProductListLayoutData built with its no-argument constructor.
 */
package app.productlist2

object FontDefaults : ProductListLayoutData()

package app.productlist2

import java.io.Serializable

/**
 * The argument that puts ProductListTabFragment in pickup mode: with it the tabs are the pickup
 * genders of ProductPickUpTabViewModel instead of a category's tabs. It carries no data of its own.
 */
class ProductPickupList : Serializable

/**
 * The name under which the product list view models' update takes the pickup list.
 */
typealias FilterFragment = ProductPickupList

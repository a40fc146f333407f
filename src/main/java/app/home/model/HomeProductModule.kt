package app.home.model

import app.product.model.Item

/** A product module of the home screen (recommendations, sales ranking, recently viewed). */
data class HomeProductModule(
    val title: String?,
    val totalCount: Int,
    val items: ArrayList<Item>
)

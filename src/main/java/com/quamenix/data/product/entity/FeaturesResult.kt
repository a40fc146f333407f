package com.quamenix.data.product.entity

import com.google.gson.annotations.SerializedName

/** A feature page that matches the typed text (typeahead): its title, link and image. */
data class FeaturesResult(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("image")
    val image: String?
)

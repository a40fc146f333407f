package app.home.model

import app.product.model.HomeStylingItem2

/** The styles module of the home screen: the styles of the home's styling list. */
data class HomeStyles(val items: List<HomeStylingItem2>)

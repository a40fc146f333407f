package app.home3

import app.catalogue.content.AppDestination
import app.category.SelectedCategories
import app.filter.section.CategoryNode
import app.catalogue.content.CategoryDestination
import app.catalogue.content.ProductDestination
import app.catalogue.content.WebDestination
import app.productlist2.QuaroVexBannerData
import app.quarovex.model.QuaroVexAnalytics
import app.solvoria.Destination
import app.catalogue.content.Destination as ContentDestination
import storeselection.StoreSelection

/*
 * Values of other screens' models under the names that HomeFragment reads.
 */

/** The banner's image (its promotional image). */
val QuaroVexBannerData.imageUrl: String? get() = promotionalImage

/** The page level the banner is shown on (its destination: L1, L2, ... or ALL). */
val QuaroVexBannerData.displayLevel: Destination? get() = destination

/** The analytics category of a banner tap. */
val QuaroVexAnalytics.category: String? get() = gaCategory

/** The analytics label of a banner tap. */
val QuaroVexAnalytics.label: String? get() = gaLabel

/** The link that a banner tap opens. */
val QuaroVexAnalytics.url: String? get() = link

/** The id of the selected store, that the home screen's deep links carry ("" when none). */
val StoreSelection.host: String get() = storeId

/*
 * A CMS destination's values under the names that HomeFragment reads. A destination's analytics
 * category is the module type it comes from (ProductRecommendation, ProductSalesRanking, ...), its
 * analytics label the content's id: HomeFragment logs "<type>_<id>" as the CMS content clicked.
 */

/** The module type of the destination (its analytics category). */
val ContentDestination.type: String get() = eventCategory

/** The id of the destination's content (its analytics label). */
val ContentDestination.id: String get() = eventLabel

/** The title of the app page (its header title), passed on as the deep link's referrer. */
val AppDestination.title: String get() = label

/** The app page's deep link. */
val AppDestination.url: String get() = path

/** The title of the web page (its header title). */
val WebDestination.title: String get() = label

/** The web page's URL. */
val WebDestination.url: String get() = path

/** The category's name, passed on as the deep link's referrer (as the category screen does). */
val CategoryDestination.title: String get() = fallbackName

/** The analytics category of a product tap. */
val ProductDestination.category: String? get() = eventCategory

/** The analytics label of a product tap. */
val ProductDestination.label: String get() = eventLabel

/*
 * A category module's tapped class under the names that HomeFragment reads, in the order that
 * Navigator.openProductList (openCategoryResults) takes them.
 */

/** The class's name, logged as the tap's label and shown as the list's title. */
val SelectedCategories.label: String get() = className

/** The gender's name, logged with the tap. */
val SelectedCategories.gender: String get() = genderName

/** The class's id. */
val SelectedCategories.categoryId: Int get() = classId

/** The gender's key. */
val SelectedCategories.title: String get() = genderCode

/** The class's key. */
val SelectedCategories.url: String get() = classCode

/** The categories under the class, one tab each. */
val SelectedCategories.categories: List<CategoryNode> get() = nextCategories

package com.dorritor.ja.catalogue.view.mobile.deeplink

import app.config.ListingFilterParams
import app.config.MainTab
import app.navigation.Navigator

/*
 * Navigator's screens under the argument names that DeepLinkActivity's router passes: the catalogue
 * link's path segments (gender, level 2 code, level 3 path, subcategory key), the codes of its
 * "path" query (levels 4 to 7) and its filter.
 */

/** The subcategory's product list (an L3 subcategory link). */
internal fun Navigator.openProductListBySubcategory(
    gender: String,
    level2Code: String,
    level3Path: String,
    subcategoryKey: String,
    pathLevel4: Int?,
    pathLevel5: Int?,
    pathLevel6: Int?,
    pathLevel7: Int?,
    startingFilterParams: ListingFilterParams,
) = openProductListBySubcategory(
    genderName = gender,
    className = level2Code,
    categoryKey = level3Path,
    subcategoryName = subcategoryKey,
    genderId = pathLevel4,
    classId = pathLevel5,
    categoryId = pathLevel6,
    subCategoryId = pathLevel7,
    presetAggregation = startingFilterParams,
)

/** The class's or the category's product list (an L3 class or category link). */
internal fun Navigator.openProductListByGender(
    gender: String,
    level2Code: String,
    level3Path: String? = null,
    pathLevel4: Int?,
    pathLevel5: Int?,
    pathLevel6: Int?,
    pathLevel7: Int?,
    startingFilterParams: ListingFilterParams,
) = openProductListByGender(
    genderName = gender,
    className = level2Code,
    categoryKey = level3Path,
    genderId = pathLevel4,
    classId = pathLevel5,
    categoryId = pathLevel6,
    subCategoryId = pathLevel7,
    presetAggregations = startingFilterParams,
)

/** Home, which then opens [url] (an in-app message's link). */
internal fun Navigator.openHome(url: String) = openHome(redirectUri = url)

/** Home on [tab]; [openSurvey] opens the Qualtrics survey there. */
internal fun Navigator.openHome(tab: MainTab, openSurvey: Boolean) =
    openHome(tab = tab, showQualtricsInSurvey = openSurvey)

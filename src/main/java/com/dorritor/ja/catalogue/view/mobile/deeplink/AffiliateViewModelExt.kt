package com.dorritor.ja.catalogue.view.mobile.deeplink

import android.net.Uri
import app.affiliate.AffiliateUseCase
import app.affiliate.AffiliateViewModel
import app.startup.AppConfig
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import storeselection.StoreSelection

/** The affiliate view model's use case, under the name DeepLinkActivity reads it by. */
val AffiliateViewModel.useCase6: AffiliateUseCase
    get() = deeplinkUseCase

/** The affiliate view model's remote config state (the latest config once one is fetched). */
val AffiliateViewModel.useCase2: BehaviorSubject<AppConfig>
    get() = remoteConfig

/** Resolves the affiliate link [uri]; its target link comes out of [observeAffiliateUri]. */
fun AffiliateUseCase.setAffiliateUri(uri: Uri) = fetchAffiliate(uri)

/** The target links of the affiliate links passed to [setAffiliateUri]. */
fun AffiliateUseCase.observeAffiliateUri(): Observable<Uri> = observeAffiliate()

/** The selected store, whose id a store link falls back to. */
fun AffiliateUseCase.getStoreSelection(): StoreSelection = getSearchState()

/** Whether a remote config has arrived yet. */
fun BehaviorSubject<AppConfig>.isRemoteConfigFetched(): Boolean = hasValue()

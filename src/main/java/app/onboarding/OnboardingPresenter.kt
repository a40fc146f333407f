/*
 * Supplies the onboarding flow's data and saves its results. Gender, fashion-taste and category
 * choices are built in memory from OnboardingStep's option tables and emitted once through
 * Observable.just. Preference, login and consent calls are handed to the injected data managers.
 * The save and skip calls subscribe at once and register their subscriptions in the inherited
 * disposables, while completeOnboarding and fetchCcpaStatus return streams that run only when the
 * caller subscribes. The gender options passed in decide which tastes and categories come back.
 */
package app.onboarding

import app.prefs.ReactivePreferences
import app.account.AuthStateSource
import app.account.presenter.BaseViewModel
import app.config.InstanceHolder
import app.config.NetworkStateObserver
import app.prefs.RemoteDataSource
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import app.onboarding.model.NewOnboardingGenderBusinessModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo

class OnboardingPresenter(
    subscribeOnScheduler: Scheduler,
    observeOnScheduler: Scheduler,
    networkStateObserver: NetworkStateObserver,
    private val commonPreferencesDataManager: ReactivePreferences,
    private val accountPreferencesDataManager: RemoteDataSource,
    private val devicesDataManager: AuthStateSource
) : BaseViewModel(subscribeOnScheduler, observeOnScheduler, networkStateObserver),
    NewOnboardingUseCase {

    override fun observePreferenceJson(): Observable<String> =
        commonPreferencesDataManager.observeSettingsJson()

    /**
     * Subscribes right away with no error consumer, so under RxJava a failure goes to the global
     * RxJavaPlugins error handler and is not returned to the caller.
     */
    override fun savePreferenceJson(selectedJsonData: String) {
        commonPreferencesDataManager.saveOnboardingSelectedData(selectedJsonData)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Each login-status emission is replaced by the InstanceHolder object, so subscribers learn
     * that the status changed but not its new value.
     */
    override fun observeLoginStatusChanges(): Observable<InstanceHolder> =
        devicesDataManager.observeLoginStatus().map(UnitMapper)

    /**
     * Returns one pair per requested gender, in input order, holding that gender's fashion tastes
     * as unselected models. A gender with no tastes is left out, so the result can be shorter than
     * genderList.
     */
    override fun loadFashionTastes(
        genderList: ArrayList<OnboardingStep.Companion.GenderOption>
    ): Observable<ArrayList<Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>>> {

        val list = ArrayList<Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>>()

        genderList.map {
            val fashionTastesList = OnboardingStep.Companion
                .getFashionTastesFor(it)
                .map { fashionTastes ->
                    NewOnboardingFashionTasteBusinessModel(
                        fashionTastes.type,
                        fashionTastes.img,
                        fashionTastes.gaLabel,
                        false
                    )
                }
            // The key is the enum constant's name, not its type string.
            if (fashionTastesList.isNotEmpty()) list.add(it.name to fashionTastesList.toMutableList())
        }

        // Fall back to the women's and men's fashion tastes when nothing was found
        if (list.isEmpty()) {
            // This path also runs when genderList is empty. WOMEN comes before MEN.
            val women = OnboardingStep.Companion
                .getFashionTastesFor(OnboardingStep.Companion.GenderOption.WOMEN)
                .map { fashionTastes ->
                    NewOnboardingFashionTasteBusinessModel(
                        fashionTastes.type,
                        fashionTastes.img,
                        fashionTastes.gaLabel,
                        false
                    )
                }

            val men = OnboardingStep.Companion
                .getFashionTastesFor(OnboardingStep.Companion.GenderOption.MEN)
                .map { fashionTastes ->
                    NewOnboardingFashionTasteBusinessModel(
                        fashionTastes.type,
                        fashionTastes.img,
                        fashionTastes.gaLabel,
                        false
                    )
                }

            // These literal keys equal the enum names that it.name would give, so callers see the
            // same keys as on the normal path.
            list.add("WOMEN" to women.toMutableList())

            list.add("MEN" to men.toMutableList())
        }

        // The list is built when the method is called, not on subscription, and it is emitted once
        // before the stream completes.
        return Observable.just(list)
    }

    override fun loadCategories(
        genderList: ArrayList<OnboardingStep.Companion.GenderOption>
    ): Observable<List<NewOnboardingCategoryBusinessModel>> {

        val listFashionTastesCategory = ArrayList<OnboardingStep.Companion.CategoryOption>()

        for (i in genderList.indices) {
            // The option table is rebuilt on every pass and looked up by enum name. A missing
            // entry or a null categoryList adds nothing.
            val defaultOption = OnboardingStep.Companion.buildOptionsByGender()[genderList[i].name]
            defaultOption?.categoryList?.let {
                listFashionTastesCategory.addAll(it.toMutableList())
            }
        }

        // distinct keeps the first occurrence of each category, so the order follows the genders
        // as given.
        val listDistinctFashionTastesCategory = listFashionTastesCategory.distinct().toMutableList()

        // LOUNGEWEAR is dropped only when LOUNGEWEAR_AND_HOME is also present. For example,
        // [LOUNGEWEAR, LOUNGEWEAR_AND_HOME] becomes [LOUNGEWEAR_AND_HOME], while [LOUNGEWEAR]
        // alone is kept.
        if (listDistinctFashionTastesCategory.contains(OnboardingStep.Companion.CategoryOption.LOUNGEWEAR_AND_HOME) && listDistinctFashionTastesCategory.contains(OnboardingStep.Companion.CategoryOption.LOUNGEWEAR)) {
            listDistinctFashionTastesCategory.remove(OnboardingStep.Companion.CategoryOption.LOUNGEWEAR)
        }

        val list =
            listDistinctFashionTastesCategory
                .distinct()
                .map {
                    NewOnboardingCategoryBusinessModel(it.type, it.gaLabel, false)
                }

        // An empty genderList emits an empty list, because this method has no fallback like
        // loadFashionTastes.
        return Observable.just(list)
    }

    /**
     * Returns saveStartupConsentCompleted's Completable unsubscribed, so nothing runs until the caller subscribes.
     */
    override fun completeOnboarding(): Completable = accountPreferencesDataManager.saveStartupConsentCompleted()

    /** Whether the start-up consent (the CCPA notice) is stored as given. */
    override fun fetchCcpaStatus(): Single<Boolean> = accountPreferencesDataManager.isStartupConsentCompleted()

    override fun skipOnboarding() {
        // Fire-and-forget like savePreferenceJson: completion and errors are not reported.
        commonPreferencesDataManager.markDialogNeverShowAgain()
            .subscribe()
            .addTo(disposables)
    }

    /**
     * Emits one unselected model per GenderOption, in declaration order, with genderName taken
     * from type.
     */
    override fun loadOnboardingData(): Observable<List<NewOnboardingGenderBusinessModel>> {
        val list = OnboardingStep.Companion.GenderOption.values()
            .map {
                NewOnboardingGenderBusinessModel(it.type, false)
            }

        return Observable.just(list)
    }
}

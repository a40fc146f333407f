package app.onboarding

import analytics.AnalyticsTracker2
import androidx.lifecycle.ViewModel
import app.common.Trigger
import app.onboarding.OnboardingStep.Companion.CategoryOption
import app.onboarding.OnboardingStep.Companion.GenderOption
import app.onboarding.model.NewOnboardingCategoryBusinessModel
import app.onboarding.model.NewOnboardingFashionTasteBusinessModel
import app.onboarding.model.NewOnboardingGenderBusinessModel
import app.selection.SelectionStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The shopping preference choices (gender, category, fashion taste) as the preference settings
 * screen edits them. The chosen values live in [SelectionStore]; this view model builds the rows
 * from the onboarding options of the chosen genders and tells the screen which rows changed.
 */
class NewOnBoardingViewModel(
    val useCase: NewOnboardingUseCase,
    val analyticsManager: AnalyticsTracker2
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The gender rows, in the order of the gender section's list. */
    val categories: MutableList<NewOnboardingGenderBusinessModel> = ArrayList()

    /** The category rows offered for the chosen genders. */
    val categoryList: MutableList<NewOnboardingCategoryBusinessModel> = ArrayList()

    /** Per chosen gender (its name, e.g. "WOMEN"), the fashion taste rows offered for it. */
    val selectedFashionTastes: MutableList<Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>> = ArrayList()

    /** The same list, as the generated header binding reads it (one entry per chosen gender). */
    @JvmField
    val fashionTastes: List<Pair<String, MutableList<NewOnboardingFashionTasteBusinessModel>>> = selectedFashionTastes

    /** Each section's rows were rebuilt and the section is to be redrawn. */
    val showGenderStream: PublishSubject<Trigger> = PublishSubject.create()
    val showCategoryStream: PublishSubject<Trigger> = PublishSubject.create()
    val showFashionTasteStream: PublishSubject<Trigger> = PublishSubject.create()

    /** The position of a gender row whose choice changed. */
    val updateGenderStream: PublishSubject<Int> = PublishSubject.create()

    /** The position of a category row whose choice changed. */
    val updateCategoryStream: PublishSubject<Int> = PublishSubject.create()

    /** A fashion taste whose choice changed: its header position, then its position under it. */
    val updateFashionTasteStream: PublishSubject<Pair<Int, Int>> = PublishSubject.create()

    /** The gender rows as the gender row's binding names them: the same list as [categories]. */
    val genderItems: MutableList<NewOnboardingGenderBusinessModel>
        get() = categories

    /** Whether a gender is chosen, sent each time the gender row's binding changed the choice. */
    val genderProgressStream: PublishSubject<Boolean> = PublishSubject.create()

    /** Rebuilds the category and fashion taste rows after the gender row's binding changed the chosen genders. */
    fun refreshGenderSelection() = rebuildChoices()

    /** Tells the screen whether a gender is chosen, so that it can go on only with one. */
    fun refreshProgress() = genderProgressStream.onNext(SelectionStore.isGenderSelected())

    /** Takes the gender rows, marks those in the selection and rebuilds the other sections. */
    fun updateGenderList(genders: List<NewOnboardingGenderBusinessModel>) {
        val chosen = SelectionStore.selectedGender.map { it.type }
        categories.clear()
        categories.addAll(genders.map { it.copy(isSelected = it.genderName in chosen) })
        showGenderStream.onNext(Trigger)
        rebuildChoices()
    }

    /** Toggles the gender at [position]; without any gender the other choices are dropped. */
    fun onGenderClick(position: Int) {
        val gender = categories.getOrNull(position) ?: return
        gender.isSelected = !gender.isSelected
        val option = GenderOption.values().firstOrNull { it.type == gender.genderName } ?: return
        if (gender.isSelected) {
            if (option !in SelectionStore.selectedGender) SelectionStore.selectedGender.add(option)
        } else {
            SelectionStore.selectedGender.remove(option)
        }
        rebuildChoices()
        updateGenderStream.onNext(position)
    }

    /** Toggles the category at [position]. */
    fun onCategoryClick(position: Int) {
        val category = categoryList.getOrNull(position) ?: return
        category.isSelected = !category.isSelected
        SelectionStore.selectedCategory.removeAll { it.gaLabel == category.gaLabel }
        if (category.isSelected) SelectionStore.selectedCategory.add(category)
        updateCategoryStream.onNext(position)
    }

    /** Toggles the fashion taste at [position] under the header at [headerPosition]. */
    fun onFashionTasteClick(headerPosition: Int, position: Int) {
        val (gender, tastes) = selectedFashionTastes.getOrNull(headerPosition) ?: return
        val taste = tastes.getOrNull(position) ?: return
        taste.isSelected = !taste.isSelected
        SelectionStore.selectedFashionTaste.removeAll { it.first == gender && it.second.gaLabel == taste.gaLabel }
        if (taste.isSelected) SelectionStore.selectedFashionTaste.add(gender to taste)
        updateFashionTasteStream.onNext(headerPosition to position)
    }

    /**
     * Rebuilds the category and fashion taste rows from the chosen genders, keeping the chosen
     * ones marked, and drops choices that the chosen genders no longer offer.
     */
    private fun rebuildChoices() {
        val genders = GenderOption.values().filter { it in SelectionStore.selectedGender }
        val chosenCategories = SelectionStore.selectedCategory.map { it.gaLabel }
        val offeredCategories = LinkedHashSet<CategoryOption>()
        genders.forEach { gender ->
            OnboardingStep.buildOptionsByGender()[gender.name]?.categoryList?.let { offeredCategories.addAll(it) }
        }
        categoryList.clear()
        offeredCategories.forEach {
            categoryList.add(NewOnboardingCategoryBusinessModel(it.type, it.gaLabel, it.gaLabel in chosenCategories))
        }
        SelectionStore.selectedCategory.removeAll { chosen -> categoryList.none { it.gaLabel == chosen.gaLabel } }

        selectedFashionTastes.clear()
        genders.forEach { gender ->
            // The header's title and the key of its tastes: the gender's name ("WOMEN"), which
            // lower-cased is the key of the stored preferences.
            val key = gender.name
            val chosenTastes = SelectionStore.selectedFashionTaste.filter { it.first == key }.map { it.second.gaLabel }
            val tastes = OnboardingStep.getFashionTastesFor(gender).map {
                NewOnboardingFashionTasteBusinessModel(it.type, it.img, it.gaLabel, it.gaLabel in chosenTastes)
            }
            if (tastes.isNotEmpty()) selectedFashionTastes.add(key to tastes.toMutableList())
        }
        SelectionStore.selectedFashionTaste.removeAll { chosen ->
            selectedFashionTastes.none { (key, tastes) -> key == chosen.first && tastes.any { it.gaLabel == chosen.second.gaLabel } }
        }
        showCategoryStream.onNext(Trigger)
        showFashionTasteStream.onNext(Trigger)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

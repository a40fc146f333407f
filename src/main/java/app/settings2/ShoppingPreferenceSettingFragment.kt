/*
 * Shows a settings screen where the user picks a gender, categories and fashion tastes in three
 * list sections, then checks and saves those choices. onAttach creates the onboarding view model
 * and onCreate builds the three section items from it, so onAttach must run first. onCreateView
 * wires the Rx subscriptions: a Trigger on updateSelectedStream loads the gender list and repaints
 * sections; the update streams repaint single rows; the apply stream checks the choices and saves
 * them as JSON. The selection state lives in SelectionStore, which every handler here reads and
 * clears.
 */
package app.settings2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.common.Trigger
import app.config.autoCleared
import onboarding2.FashionTasteHeaderItem
import app.menu.BaseGlobalMenuFragment
import app.onboarding.NewOnBoardingViewModel
import app.onboarding.OnboardingStep
import app.onboarding.PreferenceData
import app.preference.ShoppingPreferenceViewModel
import app.selection.SelectionStore
import com.google.gson.Gson
import binding.FragmentShoppingPreferenceSettingBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.setRequiredLabel
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.preference.accept
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Locale

class ShoppingPreferenceSettingFragment : BaseGlobalMenuFragment() {

    /**
     * Valid only between onCreateView and the destruction of the view; refreshItem and every
     * subscription below go through it, so they must not outlive the view.
     */
    private var binding by autoCleared<FragmentShoppingPreferenceSettingBinding>()
    private lateinit var viewModel: ShoppingPreferenceViewModel
    /**
     * Assigned in onAttach so that onCreate can pass it to the three section items.
     */
    private lateinit var newOnBoardingViewModel: NewOnBoardingViewModel
    private lateinit var adapter: SectionAdapter<AdapterItem>
    /**
     * The three section items sit at adapter positions 0, 1 and 2, set by the list order in
     * onCreate; refreshItem calls depend on that order.
     */
    private lateinit var shoppingPreferenceGenderItem: ShoppingPreferenceItem
    private lateinit var shoppingPreferenceCategoryItem: ShoppingPreferenceItem
    private lateinit var shoppingPreferenceFashionTasteItem: ShoppingPreferenceItem

    override fun getScreenName(): String {
        return ""
    }

    /**
     * event log の送信
     */
    override fun setUpViews() {
        firebaseAnalyticsManager.logCategoryUaEvent(
            "header_menu", "click_cart"
        )
    }

    /**
     * Disposes only the subscriptions added to the fragment's own disposables; those added to
     * viewModel.disposables or newOnBoardingViewModel.disposables are not cleared here.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Returns false for every item except the Up arrow, so other handlers can still process them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            requireAppCompatActivity().onBackPressed()
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        // Scoped to this fragment, so it lives as long as the fragment and not the activity.
        newOnBoardingViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(NewOnBoardingViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ShoppingPreferenceViewModel::class.java)
        viewModel.logEvent(
            "display_on_boarding", "gender,category,fashion_taste"
        )
        adapter = SectionAdapter()
        shoppingPreferenceGenderItem = ShoppingPreferenceItem(newOnBoardingViewModel,
            OnboardingStep.GENDER )
        shoppingPreferenceCategoryItem = ShoppingPreferenceItem(newOnBoardingViewModel,
            OnboardingStep.CATEGORY )
        shoppingPreferenceFashionTasteItem = ShoppingPreferenceItem(newOnBoardingViewModel,
            OnboardingStep.FASHION_TASTE )
        // The list order fixes the positions used later: gender at 0, category at 1, fashion taste
        // at 2.
        adapter.update(listOf(shoppingPreferenceGenderItem, shoppingPreferenceCategoryItem, shoppingPreferenceFashionTasteItem))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed so that onOptionsItemSelected receives the Up arrow enabled below.
        setHasOptionsMenu(true)
        binding = FragmentShoppingPreferenceSettingBinding.inflate(inflater,
            container,
            false)

        binding.toolbar.apply {
            requireAppCompatActivity().setSupportActionBar(this)
            requireAppCompatActivity().supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.vm = viewModel
        binding.required.run {
            setRequiredLabel(binding.required, getString(R.string.text_requireditem), "")
        }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // With no item animator, the frequent notifyItemChanged calls redraw rows in place
            // without change animations.
            recyclerView.itemAnimator = null
            // If categories are already loaded, the trigger fires at once; if not, it fires on
            // each emission of fetchSelectedOnBoarding. Errors are swallowed, so a failed fetch
            // fires no trigger and nothing loads.
            if (newOnBoardingViewModel.categories.isNotEmpty())
                viewModel.updateSelectedStream.accept(Trigger)
            else
                viewModel.useCase.fetchSelectedOnBoarding().observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {}, onNext = {
                        viewModel.updateSelectedStream.accept(Trigger)
                    }).addTo(viewModel.disposables)
        }

        // Each Trigger fetches the gender list and subscribes again to the three show streams, so
        // a second Trigger adds a second set of subscriptions. The category and fashion taste
        // sections redraw only while a gender is selected.
        viewModel.updateSelectedStream.observeOn(AndroidSchedulers.mainThread()).subscribeBy(onError = {},
            onNext = {
                newOnBoardingViewModel.useCase.fetchGenderList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {}, onNext = {
                        newOnBoardingViewModel.updateGenderList(it)
                    }).addTo(newOnBoardingViewModel.disposables)
                newOnBoardingViewModel.showGenderStream.observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = {}, onNext = {
                        refreshItem(0, shoppingPreferenceGenderItem)
                    }).addTo(disposables)
                newOnBoardingViewModel.showCategoryStream.observeOn(AndroidSchedulers.mainThread())
                    .filter { SelectionStore.isGenderSelected() }
                    .subscribeBy(onError = {}, onNext = {
                        refreshItem(1, shoppingPreferenceCategoryItem)
                    }).addTo(disposables)
                newOnBoardingViewModel.showFashionTasteStream.observeOn(AndroidSchedulers.mainThread())
                    .filter { SelectionStore.isGenderSelected() }
                    .subscribeBy(onError = {}, onNext = {
                        refreshItem(2, shoppingPreferenceFashionTasteItem)
                    }).addTo(disposables)
            }).addTo(disposables)

        // The emitted Int is a row index in the gender child adapter. With no gender selected, the
        // category and taste sections are released. When the entry at that index in categories is
        // not selected, both dependent selections are cleared, so deselecting resets the later
        // steps.
        newOnBoardingViewModel.updateGenderStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                if (SelectionStore.isGenderSelected()) {
                    shoppingPreferenceGenderItem.refresh()
                } else {
                    shoppingPreferenceCategoryItem.release()
                    shoppingPreferenceFashionTasteItem.release()
                }
                if (!newOnBoardingViewModel.categories[it].isSelected){
                    SelectionStore.selectedCategory.clear()
                    SelectionStore.selectedFashionTaste.clear()
                }
                shoppingPreferenceGenderItem.childAdapter.notifyItemChanged(it)
            }).addTo(disposables)

        // The emitted Int is a row index in the category child adapter; the section is refreshed
        // only while at least one category is selected.
        newOnBoardingViewModel.updateCategoryStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                if (SelectionStore.selectedCategory.isNotEmpty()) {
                    shoppingPreferenceCategoryItem.refresh()
                }
                shoppingPreferenceCategoryItem.childAdapter.notifyItemChanged(it)
            }).addTo(disposables)

        // The emitted pair holds a header position in the fashion taste adapter and a row inside
        // that header's own adapter. The safe cast skips rows that are not FashionTasteHeaderItem.
        newOnBoardingViewModel.updateFashionTasteStream.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                val headerIndex = it.first
                val fashionTasteIndex = it.second
                if (SelectionStore.selectedFashionTaste.isNotEmpty()) {
                    shoppingPreferenceFashionTasteItem.refresh()
                }
                val item = shoppingPreferenceFashionTasteItem.childAdapter.getItem(headerIndex)
                (item as? FashionTasteHeaderItem)?.childAdapter?.notifyItemChanged(fashionTasteIndex)
            }).addTo(disposables)

        // With no gender selected, only the gender error appears and nothing else is checked.
        // Otherwise the category and taste errors are shown independently. Saving happens only
        // when all three sections have a choice, and click_apply_button is logged on every press.
        viewModel.clickedApplyButton.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {}, onNext = {
                if (!SelectionStore.isGenderSelected()) {
                    shoppingPreferenceGenderItem.itemBinding?.errorText?.visibility = View.VISIBLE
                } else {
                    if (SelectionStore.selectedCategory.isEmpty()) {
                        shoppingPreferenceCategoryItem.itemBinding?.errorText?.visibility = View.VISIBLE
                    }
                    if (SelectionStore.selectedFashionTaste.isEmpty()) {
                        shoppingPreferenceFashionTasteItem.itemBinding?.errorText?.visibility = View.VISIBLE
                    }
                    if (SelectionStore.isGenderSelected() && SelectionStore.selectedCategory.isNotEmpty() && SelectionStore.selectedFashionTaste.isNotEmpty()) {
                        viewModel.logEvent(
                            "click_membership_gender",
                            SelectionStore.selectedGender.joinToString(",") {
                                it.gaLabel
                            })
                        viewModel.logEvent(
                            "click_membership_category",
                            SelectionStore.selectedCategory.joinToString(",") {
                                it.categoryCode
                            })

                        // distinctBy drops repeats by name. For example, the same taste picked
                        // under two headers gives two pairs but one logged code.
                        val selectedFashionTasteList = SelectionStore.selectedFashionTaste
                            .map { it.second }
                            .distinctBy { it.fashionTasteName }
                        viewModel.logEvent(
                            "click_membership_fashion_taste",
                            selectedFashionTasteList.joinToString(",") {
                                it.fashionTasteCode
                            })

                        // 選択内容を JSON にまとめる（何も選択されていなければ空文字）
                        val preferenceData = if (SelectionStore.selectedCategory.size == 0 &&
                            SelectionStore.selectedGender.size == 0 &&
                            newOnBoardingViewModel.selectedFashionTastes.isEmpty()
                        ) {
                            ""
                        } else {
                            // Reads selectedFashionTastes from the onboarding view model, not
                            // SelectionStore. Keys are header names lowercased with Locale.US, so
                            // the device locale cannot change them. Values keep only the codes of
                            // selected entries. If two headers lowercase to the same key,
                            // associate keeps the last one.
                            val fashionTastes = newOnBoardingViewModel.selectedFashionTastes.associate { pair ->
                                pair.first.lowercase(Locale.US) to pair.second
                                    .filter { it.isSelected }
                                    .map { it.fashionTasteCode }
                            }
                            val genders = SelectionStore.selectedGender.map { it.gaLabel }
                            val categories = SelectionStore.selectedCategory.map { it.categoryCode }
                            val localData = PreferenceData(categories, genders, fashionTastes)
                            Gson().toJson(localData)
                        }
                        // The user property is "enabled" when a JSON string was built and
                        // "disabled" when preferenceData is empty.
                        newOnBoardingViewModel.analyticsManager.setUserProperty(
                            "preference_settingstatus",
                            if (preferenceData.isNotEmpty()) "enabled" else "disabled"
                        )
                        if (preferenceData.isNotEmpty()) {
                            newOnBoardingViewModel.useCase.savePreferenceJson(preferenceData)
                        }
                        // Onboarding is skipped only after the preference data has been handed to
                        // savePreferenceJson.
                        newOnBoardingViewModel.useCase.skipOnBoarding()
                        // Marks the update status only after saving and skipping onboarding, and
                        // only on this all-fields-present path.
                        viewModel.updateStatus.setUpdate(true)
                    }
                }
                viewModel.logEvent(
                    "click_apply_button", "apply"
                )
            }).addTo(disposables)

        return binding.root
    }

    /**
     * 指定位置のアイテムを更新し、高さを wrap_content に戻す
     */
    private fun refreshItem(position: Int, item: ShoppingPreferenceItem) {
        // The item is passed as the payload of the change notification for that single position.
        adapter.notifyItemChanged(position, item)
        // Only a holder already laid out at that position is adjusted; when the row is off screen
        // or not yet bound, the lookup returns null and the height stays unchanged.
        val params = binding.recyclerView.findViewHolderForLayoutPosition(position)?.itemView?.layoutParams
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object
}

/*
 * Shows the app settings screen as a list of rows and turns row taps into navigation. In
 * onCreateView the fragment gets its view model and subscribes the view model's click stream to
 * AppSettingItemClickHandler. It then builds a region label and, once the label arrives, creates
 * the adapter and fills one section with an AppSettingMenuItem for each setting type that passes
 * the feature-flag filter. Both subscriptions share one CompositeDisposable. That disposable is
 * cleared, and the adapter dropped, when the view is destroyed.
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
import com.xwray.groupie.Section as BankListSection
import com.xwray.groupie.GroupAdapter as SectionAdapter
import binding.FragmentAppSettingBinding
import app.config.AppStateBase
import app.config.EuFeatureFlags
import app.config.StoreConfig
import app.config.UsConfig
import app.config.autoCleared
import app.menu.BaseGlobalMenuFragment
import app.viewmodel.AppSettingType
import app.viewmodel.AppSettingViewModel
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.ja.catalogue.ext.resolveLanguage
import com.dorritor.kr.catalogue.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class AppSettingFragment : BaseGlobalMenuFragment() {

    private var binding by autoCleared<FragmentAppSettingBinding>()

    /**
     * The concrete type of this object decides which rows appear: the filter in onCreateView reads
     * its IQ chat flag and checks it against StoreConfig, UsConfig and EuFeatureFlags.
     */
    @Inject
    lateinit var featureFlagsConfiguration: AppStateBase

    /**
     * Set at the start of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AppSettingViewModel

    /**
     * Holds the click and region-label subscriptions. clear() leaves it usable, so each recreated
     * view can add new subscriptions to it.
     */
    private val disposable = CompositeDisposable()

    /**
     * Nullable so it can be dropped in onDestroyView. It is only assigned once the region label has arrived.
     */
    private var adapter: SectionAdapter<AdapterItem>? = null

    final override fun getScreenName(): String = ""

    final override fun setUpViews() {
        firebaseAnalyticsManager.sendEvent("header_menu", "click_cart")
    }

    /**
     * Cancels pending clicks and label delivery before the superclass tears the view down, so
     * neither callback runs against a destroyed view.
     */
    final override fun onDestroyView() {
        adapter = null
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Only the toolbar's up arrow is handled, as a back press; any other item returns false and is
     * left to other handlers.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                requireAppCompatActivity().onBackPressed()
                return true
            }
        }
        return false
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here, before onCreateView, so featureFlagsConfiguration is set by the
        // time the row filter reads it.
        injectDependencies()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(AppSettingViewModel::class.java)
        // throttleFirst lets only the first tap in each 400 ms window through, so two taps 100 ms
        // apart make one handler call. delay then holds that tap for delay_ripple milliseconds on
        // Rx's computation scheduler, which is why observeOn moves it back to the main thread.
        viewModel.composedEvent
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = AppSettingItemClickHandler(this))
            .addTo(disposable)
        binding = FragmentAppSettingBinding.inflate(inflater, container, false).also {
            // Installing the toolbar as the support action bar with home-as-up is what routes
            // android.R.id.home to onOptionsItemSelected.
            it.toolbar.let { bar -> requireAppCompatActivity().setSupportActionBar(bar) }
            requireAppCompatActivity().supportActionBar
                ?.setDisplayHomeAsUpEnabled(true)

            // Single.just is evaluated immediately. The label therefore reflects regionData at
            // view creation, formatted as "resolveLanguage() (language())".
            val regionLabel = viewModel.regionData.run {
                val countryName = this.resolveLanguage()
                val languageName = this.language()
                Single.just("$countryName ($languageName)")
            }.observeOn(AndroidSchedulers.mainThread())

            regionLabel
                .subscribeBy(onSuccess = { label ->
                    binding.recyclerView.run {
                        // A fresh adapter is built for each new view. The field keeps it so
                        // onDestroyView can drop it.
                        adapter = SectionAdapter<AdapterItem>().also { this@AppSettingFragment.adapter = it }
                        layoutManager = LinearLayoutManager(context)
                        this@AppSettingFragment.adapter!!.run {
                            if (itemCount == 0) {
                                val newSection = BankListSection()
                                viewModel.run {
                                    // Rows follow the enum's declaration order, with these
                                    // exclusions. IQ_CHAT_SETTING is hidden when the IQ chat flag
                                    // is off. NOTIFICATION_SETTING is hidden for StoreConfig.
                                    // SHOPPING_PREFERENCES appears only for UsConfig, and
                                    // COUNTRY_SWITCHER only for EuFeatureFlags. Every row gets the
                                    // same label.
                                    AppSettingType.values().filterNot { item ->
                                        (!featureFlagsConfiguration.isIqChatEnabled() && item == AppSettingType.IQ_CHAT_SETTING) ||
                                                (featureFlagsConfiguration is StoreConfig && item == AppSettingType.NOTIFICATION_SETTING) ||
                                                (featureFlagsConfiguration !is UsConfig && item == AppSettingType.SHOPPING_PREFERENCES) ||
                                                (featureFlagsConfiguration !is EuFeatureFlags && item == AppSettingType.COUNTRY_SWITCHER)
                                    }.forEach { item ->
                                        newSection.add(AppSettingMenuItem(viewModel, item, label))
                                    }
                                }
                                add(newSection)
                            }
                        }
                    }
                })
                .addTo(disposable)
        }
        return binding.root
    }
}

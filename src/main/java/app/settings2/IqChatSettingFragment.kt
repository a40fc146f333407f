/*
 * Shows the IQ chat setting choices as a list and saves the one the user taps. onCreateView
 * subscribes the view model's click stream (throttled, delayed, then moved to the main thread) to
 * IqChatSettingSelectHandler. On first creation it also fills a section by subscribing
 * IqChatSettingListLoader to the stored setting. The adapter lives as long as the fragment, not
 * the view. Click subscriptions are cleared with each view, while the list subscription is
 * disposed only in onDestroy.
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
import binding.FragmentIqChatSettingBinding
import app.config.autoCleared
import app.menu.BaseGlobalMenuFragment
import app.prefs.ReactivePreferences
import app.viewmodel.IqChatSettingViewModel
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class IqChatSettingFragment : BaseGlobalMenuFragment() {

    private var binding by autoCleared<FragmentIqChatSettingBinding>()

    /**
     * Supplies the stored IQ chat setting that fills the list. IqChatSettingSelectHandler also
     * saves the chosen setting through it.
     */
    @Inject
    lateinit var commonPreferencesDataManager: ReactivePreferences

    lateinit var viewModel: IqChatSettingViewModel

    /**
     * Public so IqChatSettingSelectHandler can add its save subscription here. Cleared in
     * onDestroyView.
     */
    val disposable = CompositeDisposable()

    /**
     * Holds the setting subscription that fills the adapter's section. It lives as long as the
     * adapter and is disposed in onDestroy.
     */
    private val listDisposable = CompositeDisposable()

    /**
     * Created once per fragment and attached to each new RecyclerView, so rows survive a view
     * rebuild. Public so the select handler can call notifyDataSetChanged.
     */
    val adapter = SectionAdapter<AdapterItem>()

    final override fun getScreenName(): String = ""

    final override fun setUpViews() {
        firebaseAnalyticsManager.sendEvent("header_menu", "click_cart")
    }

    final override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    final override fun onDestroy() {
        // dispose(), unlike clear(), leaves the composite unusable. That is acceptable because the
        // fragment itself is ending.
        listDisposable.dispose()
        super.onDestroy()
    }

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
        injectDependencies()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(IqChatSettingViewModel::class.java)
        // The same 400 ms throttle, ripple delay and main-thread hop are used as on the app
        // settings screen.
        viewModel.composedEvent
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .delay(resources.getInteger(R.integer.delay_ripple).toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = IqChatSettingSelectHandler(this))
            .addTo(disposable)
        binding = FragmentIqChatSettingBinding.inflate(inflater, container, false).also {
            requireAppCompatActivity().run {
                setSupportActionBar(it.toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
            it.recyclerView.run {
                adapter = this@IqChatSettingFragment.adapter
                layoutManager = LinearLayoutManager(context)
                this@IqChatSettingFragment.adapter.run list@{
                    // When the adapter already holds rows, as after returning to this fragment, no
                    // second subscription or section is created.
                    if (itemCount == 0) {
                        val newSection = BankListSection()
                        viewModel.run {
                            // The loader writes into newSection, which the adapter then holds.
                            // Later emissions of the setting therefore add rows through that
                            // section.
                            commonPreferencesDataManager.observeIqChatSetting()
                                .subscribeBy(onNext = IqChatSettingListLoader(newSection, this))
                                .addTo(listDisposable)
                        }
                        this@list.add(newSection)
                    }
                }
            }
        }
        return binding.root
    }

    companion object
}

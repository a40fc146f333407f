/*
 * Shows the list of banks to choose from and wires it to BankSelectionViewModel. onAttach injects
 * the factory, gets the view model and subscribes it to bank updates. onCreateView binds that view
 * model to the layout, and onViewCreated sets up the adapter and subscribes to the view model's
 * streams before it starts loading banks. Each bank list emission rebuilds the shared item list
 * and pushes it into the one section. Choosing a bank opens its agreement screen on top of this
 * one.
 */
package bankinput

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.hideKeyboard as hideSoftInput
import com.dorritor.ja.catalogue.ext.throttleClicks as observeOnBindingLifecycle
import app.di2.BackPressHandler
import app.di2.PermissionResultHandler
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Section as BankListSection
import app.payment.credit.BaseFragment
import app.payment.credit.FragmentContainerHost
import logging.Logger
import com.xwray.groupie.GroupAdapter as SectionAdapter
import app.ui.common.displayError as showErrorDialog
import cardform.FragmentBankSelectionBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import provision.BankInfo

class BankSelectionFragment : BaseFragment(), BackPressHandler, PermissionResultHandler {
    companion object {
        const val INITIAL_STATE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: BankSelectionViewModel
    lateinit var binding: FragmentBankSelectionBinding
    val bankListState = BankListState()

    /**
     * These are the view-lifetime subscriptions from onViewCreated. clear() disposes them but
     * keeps the composite usable, so a recreated view can add new ones.
     */
    val disposables = CompositeDisposable()

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * The toolbar's up arrow cancels the whole activity, and any other item returns false so the
     * event can be handled elsewhere.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
            true
        }
        else -> false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBankSelectionBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // This needs viewModel to be set already; onAttach sets it, and it runs before
            // onCreateView.
            viewModel = this@BankSelectionFragment.viewModel
        }

        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(binding.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bankList.apply {
            // The adapter is stored in bankListState as well as on the RecyclerView.
            adapter = SectionAdapter<AdapterItem>().also { bankListState.adapter = it }
            layoutManager = LinearLayoutManager(context)

            // There is only one section, so every later list change goes through
            // bankListSection.update. setHideWhenEmpty hides the section while it has no items.
            bankListState.bankListSection = BankListSection().also {
                it.setHideWhenEmpty(true)
            }

            bankListState.adapter.clear()
            bankListState.adapter.addAll(listOf(bankListState.bankListSection))
        }

        // 銀行取得の変更を受け取る
        viewModel.updateBankList
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    bankListState.apply {
                        Logger.d("banks : $it ")
                        // group is the same list object as items, so each emission overwrites the
                        // previous contents instead of making a new list.
                        val group = items
                        // An empty bank list still shows a ConvenienceStore entry and a
                        // GalleryAdapter entry.
                        if (it.isEmpty()) {
                            group.clear()
                            group.add(ConvenienceStore())
                            group.add(GalleryAdapter())
                            // true asks Groupie's diff to detect moved items.
                            bankListSection.update(group, true)
                        } else {
                            // This splits the banks by their selected flag, keeping the input
                            // order within each part.
                            val won = mutableListOf<BankInfo>()
                            val lost = mutableListOf<BankInfo>()
                            it.forEach { bankInfo ->
                                if (bankInfo.selected.value) {
                                    won.add(bankInfo)
                                } else {
                                    lost.add(bankInfo)
                                }
                            }
                            // Every bank in won is selected, so the comparator rates them all
                            // equal and the stable sort keeps their order. needGap is false only
                            // on the last item of the whole list. For example, with 2 selected and
                            // 1 unselected, both won items get true and the lost item gets false;
                            // with 2 selected and 0 unselected, it is true then false.
                            val won2 = won
                                .sortedWith(SelectedFirstComparator<BankInfo>())
                                .mapIndexed { index, y ->
                                    FilterSectionItem(
                                        bankInfo = y,
                                        viewModel = viewModel,
                                        needGap = lost.size > 0 || index != won.lastIndex
                                    )
                                }
                            val lost2 = lost.mapIndexed { index, y ->
                                FilterSectionItem(
                                    bankInfo = y,
                                    viewModel = viewModel,
                                    needGap = index != lost.lastIndex
                                )
                            }
                            group.clear()
                            group.addAll(won2)
                            // 0 より数が多いときのみ追加
                            if (won2.size > 0 && lost2.size > 0) {
                                group.add(BankListDividerItem())
                            }
                            group.addAll(lost2)

                            // GalleryAdapter always comes last, after the banks.
                            group.add(GalleryAdapter())
                            bankListSection.update(group, true)
                        }
                    }
                }
            ).addTo(disposables)

        viewModel.hideKeyboard.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                hideSoftInput(requireActivity())
            }).addTo(disposables)
        // For each emitted bank, the agreement screen opens only if the activity is a
        // FragmentContainerHost; otherwise the emission is ignored.
        viewModel.openAgreement
            .observeOnBindingLifecycle(resources)
            .subscribeBy(onNext = {
                (requireActivity() as? FragmentContainerHost)?.run {
                    // show the agreement screen of the selected bank
                    requireActivity().supportFragmentManager.commit {
                        // add keeps this fragment underneath, and addToBackStack lets back return
                        // to the list.
                        this.add(
                            fragmentContainerId(),
                            BankAgreementFragment().apply {
                                arguments = bundleOf(
                                    "bankCode" to it.bankCode,
                                    "bankName" to it.bankName,
                                    "termsUrl" to it.termsUrl
                                )
                            })
                        addToBackStack(null)
                    }
                }
            })
            .addTo(disposables)

        viewModel.errorDialogEvents()
            .subscribeBy(onNext = {
                showErrorDialog(this, it, binding.root)
            }).addTo(disposables)

        // The load starts only after every subscription above is in place.
        viewModel.loadBanks()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Needed so the up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        // Injection must come before viewModelFactory is read on the next line.
        injectDependencies()
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(BankSelectionViewModel::class.java)
        viewModel.let {
            // This is subscribed only for the mapper's side effects, and it is added to the view
            // model's disposables, so it lasts as long as the view model, not the view.
            it.paymentDataManager.bankSubject
                .hide()
                .map(BankSubjectMapper(it))
                .subscribe()
                .addTo(it.disposables)
            it.inputText.addOnPropertyChangedCallback(
                ButtonEnableCallback(
                    it.inputText,
                    it
                )
            )
        }
    }
}

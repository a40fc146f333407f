/*
 * Shows one product's reviews in a paged grid. onAttach injects the fragment and gets its
 * ReviewViewModel. onCreateView binds the layout, makes the toolbar the action bar, hands the
 * product id to the review use case, subscribes the use case's loading, error and review streams
 * into the view model, and starts the first fetch. It then links a PagingAdapter to the view
 * model's items and paging status, and feeds its load-more requests back to the use case. All
 * subscriptions share one CompositeDisposable that onDestroyView clears.
 */
package review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentReviewBinding
import app.config.AppUtils
import app.config.autoCleared
import dagger.android.support.AndroidSupportInjection
import app.injection.MarkerInterface
import app.review.presentation.ReviewViewModel
import com.quamenix.design.paging.PagingAdapter
import com.google.android.material.snackbar.Snackbar
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

class ReviewFragment : Fragment(), MarkerInterface {
    /**
     * Holds this fragment's view subscriptions, the use-case streams' among them, and is cleared
     * in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    var binding by autoCleared<FragmentReviewBinding>()

    lateinit var viewModel: ReviewViewModel
    /**
     * Must be assigned before onAttach reads it, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // region ---- Fragment lifecycle ----

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Has to run before the next line, which reads viewModelFactory.
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, so the same ReviewViewModel outlives view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ReviewViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Binding
        binding = FragmentReviewBinding.inflate(inflater, container, false).apply {
            viewModel = this@ReviewFragment.viewModel
        }
        // Action Bar
        setHasOptionsMenu(true)
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        requireAppCompatActivity().run {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                show()
            }
        }

        // From argument, update state
        viewModel.productId = checkNotNull(arguments?.getString("productId"))
        // Requires a productId argument: checkNotNull throws IllegalStateException when it is
        // missing.
        viewModel.reviewUseCase.setProductId(viewModel.productId)

        // These three streams end with the view (onDestroyView clears disposables), so a view made
        // again handles each once. Reviews are produced on the io scheduler and delivered on ui.
        val reviewUseCase = viewModel.reviewUseCase
        val ui = viewModel.observeOnScheduler
        val io = viewModel.subscribeOnScheduler

        // (1) 대기 -> 로딩 중
        reviewUseCase.loadingSignal().observeOn(ui).subscribeBy(
                onNext = { viewModel.updateLoadingState(isLoading = it) }
        ).addTo(disposables)

        // (2) 오류 -> 오류 상태
        reviewUseCase.errorSignal().observeOn(ui).subscribeBy(
            onNext = { errorState ->
                if (errorState == null) return@subscribeBy
                viewModel.showError(errorState.msgKey, errorState.onNoCache)
            }
        ).addTo(disposables)

        // (3) 새 리뷰 목록 -> 그것을 리뷰 리스트에 첨부
        // Collect reviews
        reviewUseCase.review().subscribeOn(io).observeOn(ui)
            .subscribeBy(
                onNext = { reviewState ->
                    viewModel.fetchReviews(
                        newItems = reviewState.reviews,
                        replaceItems = reviewState.replaceItems,
                        ended = reviewState.ended,
                        exception = reviewState.exception
                    )
                }
            )
            .addTo(disposables)

        // Called only once all three streams are subscribed, so this fetch's emissions already
        // have subscribers; it runs again on each new view.
        reviewUseCase.fetchReviews()

        // RecyclerView provided by Binding
        val paginationLayout = ReviewCellFactory(viewModel, resources)
        val pagingAdapter = PagingAdapter(paginationLayout)
        // The adapter attaches itself to the review list; the factory supplies its cells and span
        // count.
        pagingAdapter.setUpRecyclerView(binding.reviewList)

        // Show review items
        viewModel.reviewItems.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    pagingAdapter.setItems(it, true)
                }
            )
            .addTo(disposables)

        // Update paging status
        viewModel.pagingStatusSignal.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    pagingAdapter.applyStatus(it, false)
                }
            )
            .addTo(disposables)

        // Fetch more Review
        pagingAdapter.loadMore.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    viewModel.reviewUseCase.fetchReviews()
                }
            )
            .addTo(disposables)

        // Show "Create Review" message
        viewModel.messageSubject.subscribeBy(
            onNext = { AppUtils.showSnackbar(Snackbar.LENGTH_SHORT, binding.root, "Create Review") }
        ).addTo(disposables)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Only called because setHasOptionsMenu(true) was set in onCreateView.
        inflater.inflate(R.menu.review, menu)
    }


    override fun onDestroyView() {
        // Ends only the subscriptions in this fragment's disposables, before the view is torn
        // down; clear() leaves the container usable for the next view's.
        disposables.clear()
        super.onDestroyView()
    }

    // endregion

    // region ----- Option Menu ------
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for unknown ids leaves them to the activity or other fragments.
        return when (item.itemId) {
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }
            R.id.menu_review -> {
                val snackBar = Snackbar.make(binding.root, "Filter", Snackbar.LENGTH_SHORT)
                // The empty action still shows an ok button, which dismisses the snackbar.
                snackBar.setAction("ok") {}
                AppUtils.disableAllCaps(snackBar)
                AppUtils.adjustBottomMargin(snackBar)
                AppUtils.applyActionTextColor(snackBar)
                snackBar.show()
                return true
            }

            else -> false
        }
    }

    // endregion
}

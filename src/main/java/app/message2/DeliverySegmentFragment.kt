package app.message2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.injection.MarkerInterface
import app.navigation.Navigator
import com.dorritor.kr.catalogue.R
import com.quamenix.design.paging.PagingAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import message.MessageBusinessModel
import message.MessageItem
import messages.MessageListViewModel
import messages.MessageViewModel
import messages.MessagesUpdater
import messages.NewsUpdater

/**
 * One tab of the message box: the news ("what's new", segment 1) or the messages ("for you",
 * segment 2), as the "delivery_segment" argument says. The pages come from the message use case of
 * the parent MessageListFragment's MessageListViewModel, which keeps the list and its paging
 * cursor; scrolling to the end loads the next page. A tap on a message marks it read and follows
 * its link: a web page in the web view, any other link (the app's own deep links) as a view
 * intent to this app.
 */
class DeliverySegmentFragment : Fragment(), MarkerInterface {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: Navigator

    private lateinit var listViewModel: MessageListViewModel
    private lateinit var viewModel: MessageViewModel
    private val disposables = CompositeDisposable()

    private val deliverySegment: Int by lazy {
        arguments?.getInt("delivery_segment") ?: MessageTab.ForYou.deliverySegment
    }

    private val isNews: Boolean
        get() = deliverySegment == MessageTab.WhatsNew.deliverySegment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The list and its cursor live in the parent's view model, so they outlive a tab's view.
        listViewModel = ViewModelProvider(requireParentFragment(), viewModelFactory)[MessageListViewModel::class.java]
        viewModel = ViewModelProvider(this, viewModelFactory)[MessageViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_segment, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.message_list)
        val adapter = PagingAdapter(MessageCellFactory(viewModel, resources))
        adapter.setUpRecyclerView(recyclerView)

        val useCase = listViewModel.messageUseCase
        val pages = if (isNews) useCase.observeNews() else useCase.observeMessages()
        pages.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { page ->
                val model = page as MessageBusinessModel
                // The updaters store the cursor and give the whole list so far.
                @Suppress("UNCHECKED_CAST")
                val items = (if (isNews) NewsUpdater(listViewModel)(model) else MessagesUpdater(listViewModel)(model)) as List<MessageItem>
                val hasMore = if (isNews) listViewModel.hasNews else listViewModel.hasMessages
                adapter.setItems(items, !hasMore)
            })
            .addTo(disposables)

        adapter.loadMoreSignal
            .subscribeBy(onNext = { loadNextPage() })
            .addTo(disposables)

        viewModel.messageSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { openMessage(it) })
            .addTo(disposables)

        loadFirstPage()
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadFirstPage() {
        val useCase = listViewModel.messageUseCase
        listViewModel.isLoading = true
        if (isNews) {
            useCase.refreshNews()
            useCase.loadMoreNews()
        } else {
            useCase.refreshMessages()
            useCase.loadMoreMessages()
        }
    }

    /**
     * The next page after the stored cursor; the use case takes the cursor's timestamp in its
     * limit argument.
     */
    private fun loadNextPage() {
        if (listViewModel.isLoading) return
        val useCase = listViewModel.messageUseCase
        if (isNews && listViewModel.hasNews) {
            listViewModel.isLoading = true
            useCase.loadMoreNews(lastId = listViewModel.newsLastId, limit = listViewModel.newsTimestamp)
        } else if (!isNews && listViewModel.hasMessages) {
            listViewModel.isLoading = true
            useCase.loadMoreMessages(lastId = listViewModel.messagesLastId, limit = listViewModel.messagesTimestamp)
        }
    }

    private fun openMessage(item: MessageItem) {
        val useCase = listViewModel.messageUseCase
        item.messageId?.let { id -> if (isNews) useCase.markNewsRead(id) else useCase.markMessageRead(id) }
        val link = item.transition
        if (link.isNullOrEmpty()) return
        val uri = Uri.parse(link)
        if (uri.scheme == "https" || uri.scheme == "http") {
            navigator.openWebView(link, item.title ?: "")
        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(requireContext().packageName))
            } catch (e: ActivityNotFoundException) {
                timber.log.Timber.w(e, "No screen for message link $link")
            }
        }
    }
}

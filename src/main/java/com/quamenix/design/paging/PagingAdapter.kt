/*
 * Pages a RecyclerView through a groupie adapter with four sections shown in the order header,
 * content, footer, trailer. setItems maps the data through the ViewHolderFactory into
 * contentItems, and updateStatus passes the resulting status to applyStatus. applyStatus rebuilds
 * the sections for that status. setUpRecyclerView installs a grid layout manager whose scrolling
 * can be switched off, and a ScrollListener. That listener emits loadMoreSignal when the last
 * visible row comes within 4 of the end. The loading flag and status are shared between the
 * adapter and the listener. The sticky-header callbacks treat ItemCounter items in contentItems as
 * headers.
 */
package com.quamenix.design.paging

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import paging.adapter.CompletedState
import paging.adapter.IdleState
import paging.adapter.ItemCounter
import paging.adapter.LoadMoreSignal
import paging.adapter.LoadedState
import paging.adapter.PagingFailure
import paging.adapter.PagingStatus
import paging.adapter.RefreshCallback
import paging.adapter.RefreshState
import paging.adapter.ReleaseStickyAction
import paging.adapter.ResetStateAction
import paging.adapter.StickyHeaderCallbacks
import paging.adapter.ToggleState
import paging.adapter.ViewHolderFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import com.xwray.groupie.GroupieViewHolder as AdapterItem
import com.xwray.groupie.Item as AdapterItemBase
import com.xwray.groupie.Section as BankListSection
import com.xwray.groupie.GroupAdapter as SectionAdapter

/**
 * RecyclerView に対して ページングを実装する Adapter クラス
 * ビューへのバインディング用のアイテムを返す ViewHolderFactory を引数とします。
 * ページング処理は　[PagingStatus] によりステータスを管理します。
 * 最終項目付近までスクロールした際、[loadMoreSignal] に読み込み要求を通知します。 ViewHolderFactory は読み込み中ステータスに対応するViewを返します。
 * このクラスを使うには 、ページング処理後に新たに取得したアイテムを [setItems] に渡して下さい。
 *
 * @property status 現在のステータスを表す
 * */
open class PagingAdapter<T : Any>(
  val pagingItemFactory: ViewHolderFactory<T>
) : SectionAdapter<AdapterItem>(), StickyHeaderCallbacks {

  /**
   * Written only by ScrollListener: it is set while the list is near its end and cleared on a
   * later scroll that is not.
   */
  var loading: Boolean = false
  var status: PagingStatus? = null
  /**
   * Used only when infinite is true; it moves forward by pageSize each time the last visible
   * position passes nextLoadIndex - 4.
   */
  var nextLoadIndex = 0
  val infinite = false
  val pageSize = 20
  val loadMoreSignal: PublishSubject<LoadMoreSignal> =
    PublishSubject.create()
  val contentSection = BankListSection()

  /** The section that holds the content items (contentSection). */
  val section: BankListSection get() = contentSection
  val footerSection = BankListSection()
  val headerSection = BankListSection()
  val trailerSection = BankListSection()

  var headerItems: List<BankListSection> = emptyList()
  var contentItems: List<AdapterItemBase<*>> = emptyList()
  var footerItems: List<AdapterItemBase<*>> = emptyList()

  /**
   * The number of placeholder items that showPlaceholders creates; it defaults to the factory's
   * span count.
   */
  var placeholderCount: Int = pagingItemFactory.getSpanCount()

  init {
    // setUpRecyclerView uses this 24-column span count for its grid.
    spanCount = 24
    // The order of these adds fixes the on-screen order of the sections.
    add(headerSection)
    add(contentSection)
    add(footerSection)
    add(trailerSection)
  }

  /**
   * アイテムが空かの判定
   * @return [contentItems.isEmpty()]を返す
   */
  open fun isContentEmpty(): Boolean = contentItems.isEmpty()

  /**
   * データの読み込みが完了したかどうかを渡し、ステータスを更新します。
   *
   * @param completed アイテムが空の場合はステータスを[IdleState]に変更し、それ以外の場合は[completed]を渡した[ToggleState]にします
   */
  fun updateStatus(completed: Boolean) {
    // Example: empty content gives IdleState, which shows the loading view; 10 items with
    // completed = true give ToggleState(true).
    applyStatus(if (isContentEmpty()) IdleState() else ToggleState(completed), true)
  }

  /**
   * ステータスを変更し、それに応じたViewを更新します。
   *
   * @param status RecyclerViewに適用するステータス。
   * @param cancellableLoading trueの場合は、エラーが発生した際に失敗表示をせず、
   * アイテムが空であれば[IdleState]に戻します。
   */
  fun applyStatus(status: PagingStatus, cancellableLoading: Boolean) {
    // A LoadedState that arrives while a failure is shown is dropped, so both the failure view and
    // the failure status stay.
    if (status is LoadedState && this.status is PagingFailure) return
    this.status = status
    if (status is CompletedState) {
      resetSection(headerSection, true, true)
      resetSection(contentSection, true)
      resetSection(footerSection, true)
      if (contentItems.isEmpty()) {
        showPlaceholders()
        resetSection(contentSection, releaseSticky = true)
      } else {
        resetSection(contentSection, resetState = true)
        // The error footer is added only for more than 4 items: 5 items get it, 4 do not.
        if (contentItems.size > 4) {
          contentSection.setFooter(pagingItemFactory.getErrorAdapter())
        }
      }
    } else if (status is RefreshState) {
      resetSection(contentSection, true, true)
      resetSection(footerSection, true, true)
      // The header is refreshed only if it already shows items.
      if (headerSection.itemCount > 0) headerSection.update(headerItems)
      contentSection.update(contentItems)
      // The lists are cleared after they are pushed to the sections, so a later ToggleState shows
      // empty content unless setItems refills them.
      contentItems = emptyList()
      trailerSection.update(footerItems)
      footerItems = emptyList()
      showPlaceholders()
    } else if (status is LoadedState) {
      resetSection(headerSection, releaseSticky = true, resetState = true)
      resetSection(contentSection, releaseSticky = true, resetState = true)
    } else if (status is ToggleState) {
      val enabled = status.enabled
      resetSection(headerSection, true, true)
      resetSection(contentSection, true, true, true)
      resetSection(footerSection, true, true)
      headerSection.update(headerItems, enabled)
      contentSection.update(contentItems, enabled)
      val adapter = pagingItemFactory.getLoadingAdapter()
      // When the factory returns null, footerItems keeps its previous value and the trailer is not
      // updated.
      if (adapter != null) {
        footerItems = listOf(adapter)
        trailerSection.update(footerItems, enabled)
      }
    } else if (status is IdleState) {
      showLoading()
    } else if (status is PagingFailure) {
      // With cancellableLoading false the failure tile is shown. With it true and empty content,
      // the status falls back to IdleState and the loading view. With it true and content present,
      // only the status changes.
      if (!cancellableLoading) {
        // Show the failure tile
        headerSection.update(headerItems, true)
        resetSection(contentSection, true, resetState = true)
        val errorLoadingAdapter =
          pagingItemFactory.createAdapterFor(status)
        footerSection.setFooter(errorLoadingAdapter)
      } else if (isContentEmpty()) {
        this.status = IdleState()
        showLoading()
      }
    }
  }

  /** スクロールを制御するLayoutManagerとスクロールリスナーを設定する */
  fun setUpRecyclerView(recyclerView: RecyclerView) {
    recyclerView.adapter = this
    val layoutManager =
      ScrollControlLayoutManager(recyclerView.context, spanCount)

    layoutManager.scrollEnabled = true
    recyclerView.layoutManager = layoutManager
    // The spanSizeLookup is set after the manager is attached, so each group's span size applies
    // within the 24 columns.
    layoutManager.spanSizeLookup = spanSizeLookup
    recyclerView.itemAnimator = null
    recyclerView.addOnScrollListener(ScrollListener(layoutManager, this))
  }

  /** 読み込み中の表示に切り替える */
  fun showLoading() {
    headerSection.update(headerItems, true)
    resetSection(contentSection, releaseSticky = true, resetState = true)
    contentSection.update(contentItems, true)
    trailerSection.update(footerItems)
    val loadingItem = pagingItemFactory.getNoDataAdapter()
    footerSection.setFooter(loadingItem)
  }

  /** コンテンツセクションのプレースホルダーを、[placeholderCount]件のプレースホルダー項目に置き換える */
  fun showPlaceholders() {
    // Each placeholder is a fresh getFooterAdapter() item; a count of 0 gives an empty placeholder
    // section.
    val placeholders = ArrayList<AdapterItemBase<*>>()
    val count = placeholderCount
    for (index in 0 until count) {
      placeholders.add(pagingItemFactory.getFooterAdapter())
    }
    val placeholderSection = BankListSection(placeholders)
    val section = contentSection
    section.setPlaceholder(placeholderSection)
  }

  /** @suppress Handled internally.  */
  class ScrollControlLayoutManager(context: Context, spanCount: Int) :
    androidx.recyclerview.widget.GridLayoutManager(context, spanCount) {
    var scrollEnabled = true

    /** [scrollEnabled], under the name that HomeFragment sets. */
    @set:JvmName("setIsScrollEnabled")
    var isScrollEnabled: Boolean
      get() = scrollEnabled
      set(value) {
        scrollEnabled = value
      }

    /**
     * Scrolling on each axis needs both the grid's own permission and the flag, so setting it
     * false freezes the list.
     */
    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && scrollEnabled

    override fun canScrollVertically(): Boolean = super.canScrollVertically() && scrollEnabled
  }

  /** @suppress Handled internally.  */
  class ScrollListener(
    private val manager: ScrollControlLayoutManager,
    private val adapter: PagingAdapter<*>
  ) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // Only downward scrolls can request more data or hide the keyboard.
      if (dy <= 0) return
      val last = manager.findLastVisibleItemPosition()
      val infinite = adapter.infinite

      var needLoading = false
      if (infinite) {
        val nextLoadIndex = adapter.nextLoadIndex
        // Example: nextLoadIndex 0 and last 0 give 0 > -4, so nextLoadIndex becomes 20 and a load
        // is needed.
        if (last > nextLoadIndex - 4) {
          adapter.nextLoadIndex = nextLoadIndex + adapter.pageSize
          needLoading = true
        }
      }

      // Example: itemCount 30 needs last >= 26, which counts the rows of every section, not just
      // the content.
      val hasLoadNext = last >= adapter.itemCount - 4
      // While a load is pending and the list is still near the end, the method returns here, which
      // also skips the keyboard hiding below.
      if (adapter.loading && (needLoading || hasLoadNext)) return
      adapter.loading = needLoading || hasLoadNext
      if (adapter.loading) {
        val currentStatus = adapter.status
        // The flag is still set in the completed and failure states, but no signal is emitted
        // then.
        if (currentStatus !is CompletedState && currentStatus !is PagingFailure) {
          adapter.loadMoreSignal.onNext(LoadMoreSignal)
        }
      }
      if (dy > 10) {
        // We are scrolling down, hide soft keyboard if possible
        val context = recyclerView.context
        // Only FragmentActivity contexts are handled; any other context leaves the keyboard as it
        // is.
        val activity = context as? FragmentActivity
        if (activity != null) {
          val currentFocus = activity.currentFocus
          if (currentFocus != null) {
            val token = currentFocus.windowToken
            if (token != null) {
              val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
              imm.hideSoftInputFromWindow(token, 0)
            }
          }
        }
      }
    }
  }

  /**
   * 指定位置のヘッダー項目の値を取得する
   *
   * @param position 取得位置
   * @return ヘッダー項目でない場合はnull
   */
  override fun getHeaderIdAt(position: Int): Int? {
    // position is used directly as an index into contentItems; an out-of-range index or an item
    // that is not an ItemCounter gives null.
    val item = contentItems.getOrNull(position)
    return if (item is ItemCounter) (item as ItemCounter).itemCount else null
  }

  /**
   * ヘッダーとして扱うかの判定
   *
   * @param position 判定位置
   * @return ヘッダーとして扱える場合は[true]を返す
   */
  override fun isHeaderAt(position: Int): Boolean {
    return if (contentItems.size <= position) false else contentItems[position] is ItemCounter
  }

  /**
   * ヘッダーのViewを生成して返す
   *
   * @param parent Viewがアタッチされる親のRecyclerView
   * @return デフォルトではnullを返す
   */
  override fun createHeaderView(parent: RecyclerView): View? {
    return null
  }

  /**
   * 現在のアイテムを担当するヘッダの位置を取得する
   *
   * @param block 指定ブロック
   * @return ヘッダ位置
   */
  override fun getHeaderPositionFor(block: Int): Int {
    // The search walks backward to the nearest ItemCounter. Example: for [counter, a, b], block 2
    // returns 0. An out-of-range block or no counter returns -1.
    if (contentItems.size <= block) return -1
    var i = block
    while (-1 < i) {
      val flag = if (contentItems.size <= i) false else contentItems[i] is ItemCounter
      if (flag) {
        return i
      }
      i -= 1
    }
    return -1
  }

  /**
   * ページング処理対象について一度セクションの更新をする
   *
   * @param section セクション
   * @param queueItems キューアイテム
   * @param releaseSticky スティッキー解除フラグ
   * @param resetState スティッキー状態リセットフラグ
   */
  fun resetSection(
    section: BankListSection,
    queueItems: Boolean = false,
    releaseSticky: Boolean = false,
    resetState: Boolean = false
  ) {
    // The actions run in a fixed order: queue refresh, then sticky release, then state reset, each
    // only if its flag is set.
    val refreshCallback = RefreshCallback(section)
    if (queueItems) {
      refreshCallback.invoke()
    }
    val releaseStickyAction = ReleaseStickyAction(section)
    if (releaseSticky) {
      releaseStickyAction.invoke()
    }
    val resetStateAction = ResetStateAction(section)
    if (resetState) {
      resetStateAction.invoke()
    }
  }

  /**
   * 表示用アイテムを設定し、ステータスを更新する
   *
   * @param contents 表示用アイテム一覧
   * @param isLast 最終状態であるか
   */
  fun setItems(contents: List<T>, isLast: Boolean) {
    // Each call replaces the whole content list rather than appending to it, so callers must pass
    // all items loaded so far.
    contentItems = contents.map { pagingItemFactory.createAdapter(it) }
    // isLast becomes the enabled flag of ToggleState whenever the content is non-empty.
    updateStatus(isLast)
  }
}

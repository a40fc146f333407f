// Stand-in for FragNav (com.ncapdevi:frag-nav, not served here): FragNavController keeps one stack
// of fragments per tab in one container of an AndroidX FragmentManager. Root fragments come from
// rootFragments or the RootFragmentListener (built when a tab is first shown); switchTab hides or
// detaches the current tab's top fragment and shows the other tab's; pushFragment / popFragment /
// clearStack work within the current tab; onSaveInstanceState / initialize keep the current tab,
// the tags of every stack and the tab history across recreation. Only the members the app calls.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.NavigationStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import java.util.Stack

/** Switches tabs on the app's behalf (used by UniqueTabHistoryStrategy when popping past a root). */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}

class FragNavController(val fragmentManager: FragmentManager, @param:IdRes private val containerId: Int) {

    interface RootFragmentListener {
        val numberOfRootFragments: Int
        fun getRootFragment(index: Int): Fragment
    }

    interface TransactionListener {
        fun onTabTransaction(fragment: Fragment?, index: Int)
        fun onFragmentTransaction(fragment: Fragment?, transactionType: TransactionType)
    }

    enum class TransactionType { PUSH, POP }

    var rootFragments: List<Fragment>? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null
    var rootFragmentListener: RootFragmentListener? = null
    var transactionListener: TransactionListener? = null
    var navigationStrategy: NavigationStrategy = CurrentTabStrategy()

    /** 0 detaches fragments that leave the screen; any other value hides them. */
    var fragmentHideStrategy: Int = DETACH

    private var currentStackIndex = 0
    private val stacks = mutableListOf<Stack<String>>()
    private val tabHistory = mutableListOf<Int>()
    private val added = HashMap<String, Fragment>()
    private var tagCount = 0

    /** The number of tab stacks (0 before initialize). */
    val size: Int get() = stacks.size

    val currentStack: Stack<Fragment>?
        get() = stacks.getOrNull(currentStackIndex)?.let { tags ->
            Stack<Fragment>().apply { tags.forEach { tag -> find(tag)?.let { push(it) } } }
        }

    val currentFrag: Fragment?
        get() = stacks.getOrNull(currentStackIndex)?.takeIf { it.isNotEmpty() }?.let { find(it.peek()) }

    val isRootFragment: Boolean
        get() = (stacks.getOrNull(currentStackIndex)?.size ?: 0) <= 1

    fun initialize(index: Int = 0, savedInstanceState: Bundle? = null) {
        if (savedInstanceState != null && restore(savedInstanceState)) return
        // A fresh start: drop anything the fragment manager put back into the container.
        val leftovers = fragmentManager.fragments.filter { it.id == containerId }
        if (leftovers.isNotEmpty()) {
            val ft = fragmentManager.beginTransaction()
            leftovers.forEach { ft.remove(it) }
            commit(ft, null)
        }
        stacks.clear()
        added.clear()
        tabHistory.clear()
        repeat(tabCount()) { stacks.add(Stack()) }
        require(index in stacks.indices) { "No tab $index among ${stacks.size}" }
        currentStackIndex = index
        val ft = begin(defaultTransactionOptions, pop = false)
        val root = addRoot(ft, index)
        commit(ft, defaultTransactionOptions)
        tabHistory.add(index)
        transactionListener?.onTabTransaction(root, index)
    }

    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        require(index in stacks.indices) { "No tab $index among ${stacks.size}" }
        if (index == currentStackIndex) return
        val ft = begin(transactionOptions, pop = false)
        currentFrag?.let { leave(ft, it) }
        currentStackIndex = index
        val stack = stacks[index]
        val shown = if (stack.isEmpty()) addRoot(ft, index) else find(stack.peek())?.also { reveal(ft, it) }
        commit(ft, transactionOptions)
        tabHistory.remove(index)
        tabHistory.add(index)
        transactionListener?.onTabTransaction(shown, index)
    }

    fun pushFragment(fragment: Fragment?, transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (fragment == null || currentStackIndex !in stacks.indices) return
        val ft = begin(transactionOptions, pop = false)
        currentFrag?.let { leave(ft, it) }
        val tag = newTag(fragment)
        ft.add(containerId, fragment, tag)
        commit(ft, transactionOptions)
        added[tag] = fragment
        stacks[currentStackIndex].push(tag)
        transactionListener?.onFragmentTransaction(fragment, TransactionType.PUSH)
    }

    /**
     * Pops the top fragment of the current tab. At a root, UniqueTabHistoryStrategy goes back to the
     * previous tab of the history through its switch controller; otherwise nothing happens.
     * @return whether anything was popped or switched.
     */
    fun popFragment(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        if (stack.size > 1) {
            val ft = begin(transactionOptions, pop = true)
            val tag = stack.pop()
            find(tag)?.let { ft.remove(it) }
            added.remove(tag)
            val below = find(stack.peek())?.also { reveal(ft, it) }
            commit(ft, transactionOptions)
            transactionListener?.onFragmentTransaction(below, TransactionType.POP)
            return true
        }
        val strategy = navigationStrategy as? UniqueTabHistoryStrategy ?: return false
        val previous = tabHistory.lastOrNull { it != currentStackIndex } ?: return false
        // The current tab leaves the history; switchTab puts the previous one back at its end.
        tabHistory.remove(currentStackIndex)
        tabHistory.remove(previous)
        strategy.fragNavSwitchController.switchTab(previous, transactionOptions)
        return true
    }

    /** Pops every fragment of the current tab above its root. */
    fun clearStack(transactionOptions: FragNavTransactionOptions? = defaultTransactionOptions) {
        val stack = stacks.getOrNull(currentStackIndex) ?: return
        if (stack.size <= 1) return
        val ft = begin(transactionOptions, pop = true)
        while (stack.size > 1) {
            val tag = stack.pop()
            find(tag)?.let { ft.remove(it) }
            added.remove(tag)
        }
        val root = find(stack.peek())?.also { reveal(ft, it) }
        commit(ft, transactionOptions)
        transactionListener?.onFragmentTransaction(root, TransactionType.POP)
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_INDEX, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        outState.putInt(KEY_STACKS, stacks.size)
        stacks.forEachIndexed { i, stack -> outState.putStringArrayList(KEY_STACK + i, ArrayList(stack)) }
        outState.putIntegerArrayList(KEY_HISTORY, ArrayList(tabHistory))
    }

    /** Takes back the saved stacks when every saved fragment came back with the fragment manager. */
    private fun restore(state: Bundle): Boolean {
        val count = state.getInt(KEY_STACKS, -1)
        if (count <= 0) return false
        val restored = (0 until count).map { i ->
            Stack<String>().apply { addAll(state.getStringArrayList(KEY_STACK + i) ?: return false) }
        }
        val fragments = restored.flatten().associateWith { fragmentManager.findFragmentByTag(it) ?: return false }
        stacks.clear()
        stacks.addAll(restored)
        added.clear()
        added.putAll(fragments)
        currentStackIndex = state.getInt(KEY_INDEX, 0).coerceIn(0, count - 1)
        tagCount = state.getInt(KEY_TAG_COUNT, 0)
        tabHistory.clear()
        state.getIntegerArrayList(KEY_HISTORY)?.let { tabHistory.addAll(it) }
        if (stacks[currentStackIndex].isEmpty()) {
            val ft = begin(null, pop = false)
            addRoot(ft, currentStackIndex)
            commit(ft, null)
        }
        return true
    }

    private fun tabCount(): Int = rootFragmentListener?.numberOfRootFragments
        ?: rootFragments?.size
        ?: throw IllegalStateException("Set rootFragments or rootFragmentListener before initialize")

    private fun addRoot(ft: FragmentTransaction, index: Int): Fragment {
        val fragment = rootFragments?.getOrNull(index)
            ?: rootFragmentListener?.getRootFragment(index)
            ?: throw IllegalStateException("No root fragment for tab $index")
        val tag = newTag(fragment)
        ft.add(containerId, fragment, tag)
        added[tag] = fragment
        stacks[index].push(tag)
        return fragment
    }

    private fun newTag(fragment: Fragment): String = fragment.javaClass.name + (++tagCount)

    private fun find(tag: String): Fragment? = added[tag] ?: fragmentManager.findFragmentByTag(tag)

    private fun leave(ft: FragmentTransaction, fragment: Fragment) {
        if (fragmentHideStrategy == DETACH) ft.detach(fragment) else ft.hide(fragment)
    }

    private fun reveal(ft: FragmentTransaction, fragment: Fragment) {
        if (fragment.isDetached || fragmentHideStrategy == DETACH) ft.attach(fragment)
        if (fragment.isHidden || fragmentHideStrategy != DETACH) ft.show(fragment)
    }

    private fun begin(options: FragNavTransactionOptions?, pop: Boolean): FragmentTransaction {
        val ft = fragmentManager.beginTransaction()
        if (options != null) {
            val enter = if (pop) options.popEnterAnimation else options.enterAnimation
            val exit = if (pop) options.popExitAnimation else options.exitAnimation
            if (enter != 0 || exit != 0) ft.setCustomAnimations(enter, exit)
            if (options.transition != 0) ft.setTransition(options.transition)
            options.sharedElements.forEach { ft.addSharedElement(it.first, it.second) }
            ft.setReorderingAllowed(options.allowReordering)
        }
        return ft
    }

    private fun commit(ft: FragmentTransaction, options: FragNavTransactionOptions?) {
        if (options?.allowStateLoss == true) ft.commitAllowingStateLoss() else ft.commit()
        try {
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            // Already inside a fragment transaction: the commit runs when that one finishes.
        }
    }

    private companion object {
        const val DETACH = 0
        const val KEY_INDEX = "fragnav.currentIndex"
        const val KEY_TAG_COUNT = "fragnav.tagCount"
        const val KEY_STACKS = "fragnav.stackCount"
        const val KEY_STACK = "fragnav.stack."
        const val KEY_HISTORY = "fragnav.tabHistory"
    }
}

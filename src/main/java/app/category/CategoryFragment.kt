/*
 * Hosts a product list inside its own container and gives the host activity a toolbar with an up
 * button. On first creation only, it places a ProductListFragment in R.id.container through the
 * child fragment manager and hands on its own gender key plus a false event flag. After
 * recreation, the child manager restores that list instead. Once the view exists, the binding's
 * toolbar becomes the activity's action bar, and the home item acts as back.
 */
package app.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.config.autoCleared
import app.injection.TabFragment
import binding.FragmentCategoryBinding
import com.dorritor.ja.catalogue.ext.requireAppCompatActivity
import com.dorritor.kr.catalogue.R

class CategoryFragment : Fragment(), TabFragment {
    /** Set by CategoryFragmentInjector. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read lazily on first use in onCreate. It is null when there are no arguments or no key, and
     * that null is passed on to the child unchanged.
     */
    private val genderKey: String? by lazy { arguments?.getString(ARG_GENDER_KEY) }
    private var binding: FragmentCategoryBinding by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without this, the home item would not be routed to onOptionsItemSelected below.
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, because the child manager brings back the list it already held
        // and a second replace would swap it for a fresh one.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(
                    R.id.container,
                    ProductListFragment().apply {
                        arguments = Bundle().apply {
                            putString(ARG_GENDER_KEY, genderKey)
                            putBoolean("arg_should_send_event", false)
                        }
                    }
                )
                addToBackStack(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentCategoryBinding.inflate(LayoutInflater.from(requireContext()), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.requireAppCompatActivity()
            // The toolbar from this binding becomes the action bar, so its home click arrives as
            // android.R.id.home.
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up goes back through the activity rather than using a separate navigation path.
            requireActivity().onBackPressed()
            true
        }
        else -> false
    }

    override fun isTabRoot(): Boolean = true

    override fun onTabSelected() {}

    override fun onTabReselected() {}

    companion object {
        const val ARG_GENDER_KEY = "arg_gender_key"
    }
}

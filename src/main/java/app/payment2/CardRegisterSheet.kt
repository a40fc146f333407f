/*
 * Bottom sheet that lists the registration options in a one-column grid. It shares the
 * CardListViewModel that its parent fragment owns, so option taps reach that view model's
 * subjects. The view model is looked up in onCreateView through the injected factory, so injection
 * must happen before the view is created.
 */
package app.payment2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.di2.BackPressHandler
import cardform.DialogCardRegisterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class CardRegisterSheet : BottomSheetDialogFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var parentViewModel: CardListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoping to requireParentFragment() returns the parent's instance. This throws
        // IllegalStateException if the sheet is not shown as a child fragment.
        parentViewModel =
            ViewModelProvider(requireParentFragment(), viewModelFactory).get(CardListViewModel::class.java)
        val binding = DialogCardRegisterBinding.inflate(LayoutInflater.from(context), container, false)
        binding.optionList.adapter = CardOptionAdapter(viewModel = parentViewModel)
        binding.optionList.layoutManager = GridLayoutManager(binding.optionList.context, 1)
        return binding.root
    }
}

/*
 * Bottom sheet dialog that shows an offline error message and one button, with a view model shared
 * with its parent fragment. onAttach gets the view model before setupDialog builds the content, so
 * the binding always has it. setupDialog reads the "message" and "buttonTitle" arguments, so both
 * must be supplied when the sheet is created. onStart sets the sheet state and registers a slide
 * callback that closes the sheet when it is dragged downwards.
 */
package app.storeselect

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.DialogOfflineErrorBottomSheetBinding
import app.config.autoCleared
import app.injection.MarkerInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import android.app.Dialog
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OfflineErrorBottomSheet : BottomSheetDialogFragment(), MarkerInterface {

  private var binding by autoCleared<DialogOfflineErrorBottomSheetBinding>()
  private val disposables = CompositeDisposable()

  private val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
    // A negative slideOffset means the sheet is below its collapsed position; the small margin
    // ignores tiny moves around zero.
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
      // Close the sheet as soon as it is dragged below its resting position
      if (slideOffset < -0.01f) {
        dismiss()
      }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  lateinit var viewModel: OfflineErrorViewModel

  override fun onDestroy() {
    disposables.dispose()
    super.onDestroy()
  }

  override fun onStart() {
    super.onStart()
    val dialog = dialog as? BottomSheetDialog ?: return
    // Returns early, leaving the sheet as it is, when the dialog is not a BottomSheetDialog or has
    // no standard sheet frame.
    val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    val behavior = BottomSheetBehavior.from(sheet)
    behavior.setState(3)
    // onStart can run more than once, for example after the app returns from the background;
    // removing before adding keeps a single registration.
    behavior.removeBottomSheetCallback(sheetCallback)
    behavior.addBottomSheetCallback(sheetCallback)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Scoped to the parent fragment, so the parent gets the same OfflineErrorViewModel instance
    // and can subscribe to its events; requireParentFragment throws if the sheet is not shown from
    // a fragment.
    viewModel = ViewModelProvider(requireParentFragment(), viewModelFactory).get(OfflineErrorViewModel::class.java)
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    binding = DialogOfflineErrorBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)
    binding.setViewModel(viewModel)

    val bindedMessage = SpannableStringBuilder()
    // Fails with IllegalStateException if the message argument is missing. Each line gets its own
    // newline, so "A\nB" becomes "A\n" and "B\n".
    val lines = checkNotNull(arguments?.getString("message"))
        .split("\n")
        .map { "$it\n" }
    // For "A\nB" the result is "A\n", a 3dp "\n", then "B\n"; the last line gets no extra break.
    lines.forEachIndexed { index, s ->
      bindedMessage.append(s)
      // A small extra line break between the lines acts as line spacing
      if (index != lines.lastIndex) {
        bindedMessage.append("\n")
        // The span covers only the newline just appended, so that break is drawn 3dp tall, in
        // density-independent units.
        bindedMessage.setSpan(AbsoluteSizeSpan(3, true), bindedMessage.length - 1, bindedMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
    binding.message.setText(bindedMessage, TextView.BufferType.SPANNABLE)

    // getInt gives 0 for a missing key, so checkNotNull only catches missing arguments; a 0 id
    // makes getString throw a resource lookup error.
    binding.button.setText(requireContext().getString(checkNotNull(arguments?.getInt("buttonTitle"))))

    dialog.setContentView(binding.root)
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

}

/*
 * Shows one image from the "imageUrl" argument in an overlay-styled dialog. onCreate sets the
 * style, and onCreateView inflates the binding and passes the URL to the layout. onViewCreated
 * wires the clicks through DialogClickListener: tapping the image only closes the dialog, while
 * the button closes it and posts a fragment result.
 */
package app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.DialogImageOnlyBinding
import app.config.autoCleared
import com.dorritor.kr.catalogue.R

class ImageOnlyDialog : DialogFragment() {

    private var binding: DialogImageOnlyBinding by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            imageView.setOnClickListener(DialogClickListener(this@ImageOnlyDialog, 0))
            imageButton.setOnClickListener(DialogClickListener(this@ImageOnlyDialog, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created.
        setStyle(1, R.style.CustomDialog_Overlay)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImageOnlyBinding.inflate(inflater, container, false)
        // requireArguments throws if no bundle was set; a missing "imageUrl" key yields a null
        // URL.
        with(binding) { imageUrl = requireArguments().getString("imageUrl") }
        return binding.root
    }
}

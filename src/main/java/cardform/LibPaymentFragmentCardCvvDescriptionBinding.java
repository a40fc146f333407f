package cardform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.cardregistration.CvvDescriptionViewModel;

/**
 * Binding of lib_payment_fragment_card_cvv_description: the explanation of the card security code
 * with a close button, bound to a {@link CvvDescriptionViewModel}.
 */
public abstract class LibPaymentFragmentCardCvvDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final View closeButton;

    @Nullable
    protected CvvDescriptionViewModel mViewModel;

    protected LibPaymentFragmentCardCvvDescriptionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

    public abstract void setViewModel(@Nullable CvvDescriptionViewModel viewModel);

    @Nullable
    public CvvDescriptionViewModel getViewModel() {
        return mViewModel;
    }
}

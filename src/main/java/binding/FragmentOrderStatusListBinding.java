package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.order.status.OrderStatusViewModel;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout fragment_order_status_list (root tagged layout/fragment_order_status_list_0):
 * the order status list, and a progress view shown while the view model's loading flag is set.
 */
public class FragmentOrderStatusListBinding extends app.binding.PlainBinding {

    @NonNull
    public final RecyclerView orderStatusList;
    @NonNull
    public final View orderStatusProgress;

    @Nullable
    private OrderStatusViewModel viewModel;

    public FragmentOrderStatusListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        orderStatusList = root.findViewById(R.id.order_status_list);
        orderStatusProgress = root.findViewById(R.id.order_status_progress);
    }

    @Nullable
    public OrderStatusViewModel getViewModel() {
        return viewModel;
    }

    /** Binds the view model: the progress view follows its loading flag. */
    public void setViewModel(@Nullable OrderStatusViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null) {
            orderStatusProgress.setVisibility(viewModel.getLoading().get() ? View.VISIBLE : View.GONE);
            viewModel.getLoading().addOnPropertyChangedCallback(new LoadingCallback(this, viewModel));
        }
    }

    /**
     * Shows the loading flag on the binding that it was added for. It holds that binding weakly, as
     * data binding's own listeners do, and removes itself once the binding is gone or holds another
     * view model, so the view model keeps no old view and no callback of it.
     */
    private static final class LoadingCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
        private final java.lang.ref.WeakReference<FragmentOrderStatusListBinding> binding;
        private final OrderStatusViewModel viewModel;

        LoadingCallback(FragmentOrderStatusListBinding binding, OrderStatusViewModel viewModel) {
            this.binding = new java.lang.ref.WeakReference<>(binding);
            this.viewModel = viewModel;
        }

        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            FragmentOrderStatusListBinding shown = binding.get();
            if (shown == null || shown.viewModel != viewModel) {
                sender.removeOnPropertyChangedCallback(this);
            } else {
                shown.orderStatusProgress.setVisibility(viewModel.getLoading().get() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @NonNull
    public static FragmentOrderStatusListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_status_list, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new FragmentOrderStatusListBinding(root, null);
    }
}

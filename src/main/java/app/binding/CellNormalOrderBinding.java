/*
 * Gives typed references to the views of one order card, namely its image, texts, status bar,
 * divider and action buttons. The code that fills the card sets content and taps through these
 * fields. Nothing is bound here, and the constructor only looks the views up once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout cell_normal_order (root tagged layout/cell_normal_order_0): an order's card in
 * the order status list, with the views that OrderStatusCellItem fills; it binds no variable.
 */
public class CellNormalOrderBinding extends PlainBinding {

    @NonNull
    public final View orderContainer;
    @NonNull
    public final ImageView orderImage;
    @NonNull
    public final TextView orderTitle;
    @NonNull
    public final TextView statusMessage;
    @NonNull
    public final TextView detailMessage;
    /**
     * Typed as a LinearLayout rather than a View, so callers can use its layout methods without a
     * cast.
     */
    @NonNull
    public final LinearLayout statusBar;
    @NonNull
    public final View orderDivider;
    @NonNull
    public final TextView orderReturnDetailButton;
    @NonNull
    public final TextView orderOpenMembershipButton;
    @NonNull
    public final TextView showPickupDetailButton;

    /**
     * Each lookup runs once, when the cell is created, so filling a reused card later needs no
     * search of the view tree.
     */
    public CellNormalOrderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        orderContainer = root.findViewById(R.id.order_container);
        orderImage = root.findViewById(R.id.order_image);
        orderTitle = root.findViewById(R.id.order_title);
        statusMessage = root.findViewById(R.id.status_message);
        detailMessage = root.findViewById(R.id.detail_message);
        statusBar = root.findViewById(R.id.status_bar);
        orderDivider = root.findViewById(R.id.order_divider);
        orderReturnDetailButton = root.findViewById(R.id.order_return_detail_button);
        orderOpenMembershipButton = root.findViewById(R.id.order_open_membership_button);
        showPickupDetailButton = root.findViewById(R.id.show_pickup_detail_button);
    }
}

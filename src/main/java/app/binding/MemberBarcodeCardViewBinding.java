package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_member_barcode_card (root tagged layout/view_member_barcode_card_0); it binds no variable.
 */
public class MemberBarcodeCardViewBinding extends PlainBinding {

    public MemberBarcodeCardViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}

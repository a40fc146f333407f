package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout view_member_ticker_information_bar (root tagged layout/view_member_ticker_information_bar_0); it binds no variable.
 */
public class MemberTickerInformationBarViewBinding extends PlainBinding {

    public MemberTickerInformationBarViewBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}

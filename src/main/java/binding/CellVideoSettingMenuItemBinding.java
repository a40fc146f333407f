package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout cell_video_setting_menu_item (root tagged layout/cell_video_setting_menu_item_0); it binds no variable.
 */
public class CellVideoSettingMenuItemBinding extends app.binding.PlainBinding {

    public CellVideoSettingMenuItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}

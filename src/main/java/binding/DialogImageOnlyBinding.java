package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;
import com.dorritor.kr.catalogue.R;

/**
 * Binding of layout dialog_image_only (root tagged layout/dialog_image_only_0), the layout of
 * app.ui.common.ImageOnlyDialog: the image, shown as a button, and a close icon. Setting imageUrl
 * loads the image into the button.
 */
public class DialogImageOnlyBinding extends app.binding.PlainBinding {

    /** The close icon: a tap only dismisses the dialog. */
    @NonNull
    public final ImageView imageView;

    /** The image itself: a tap dismisses the dialog and reports the click. */
    @NonNull
    public final ImageButton imageButton;

    @Nullable
    private String imageUrl;

    public DialogImageOnlyBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        this.imageView = root.findViewById(R.id.image_view);
        this.imageButton = root.findViewById(R.id.image_button);
    }

    @NonNull
    public static DialogImageOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_image_only, root, attachToRoot);
        return new DialogImageOnlyBinding(attachToRoot ? root.getChildAt(root.getChildCount() - 1) : view, null);
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
        if (imageUrl != null) {
            Glide.with(imageButton).load(imageUrl).into(imageButton);
        } else {
            imageButton.setImageDrawable(null);
        }
    }
}

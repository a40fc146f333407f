/*
 * Binds one message history cell: the message's title and body go into the two text views, and a
 * tap pushes the bound message into the view model's message subject. setItem marks the single
 * dirty bit and requests a rebind. executeBindings clears the bit and rewrites both texts from the
 * current item. The bindings never touch the image view, which is exposed for callers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import message.MessageItem;
import messages.MessageCellHost;

/**
 * Binding of layout cell_message_history (root tagged layout/cell_message_history_0); it binds the message (title, body) and taps to the view model.
 */
public class CellMessageHistoryBinding extends ViewDataBinding {

    private long mDirtyFlags = 0x1L;

    @NonNull
    public final ImageView messageImage;

    @NonNull
    public final TextView messageTitle;

    @NonNull
    public final TextView messageBody;

    @Nullable
    private MessageCellHost mViewModel;

    @Nullable
    private MessageItem mItem;

    public CellMessageHistoryBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.messageImage = root.findViewById(R.id.message_image);
        this.messageTitle = root.findViewById(R.id.message_title);
        this.messageBody = root.findViewById(R.id.message_body);
        // A tap on the cell hands its message to the view model.
        root.setOnClickListener(view -> {
            // The fields are read at tap time, so this listener, set once, follows later setters.
            // A tap is ignored until both values are set.
            if (mViewModel != null && mItem != null) mViewModel.getMessageSubject().onNext(mItem);
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Stores the value without a rebind, because the view model matters only inside the click
     * listener.
     */
    public void setViewModel(@Nullable MessageCellHost viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public MessageCellHost getViewModel() {
        return mViewModel;
    }

    /**
     * Only the item affects the views, so only this setter schedules a rebind.
     */
    public void setItem(@Nullable MessageItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public MessageItem getItem() {
        return mItem;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        MessageItem item = mItem;
        // A null item clears both texts to null rather than leaving the previous message's text in
        // a reused cell.
        messageTitle.setText(item != null ? item.getTitle() : null);
        messageBody.setText(item != null ? item.getBody() : null);
    }
}

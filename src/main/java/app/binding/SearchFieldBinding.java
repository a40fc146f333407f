/*
 * Abstract binding for a search field with a clear button, a text input and a search icon. It
 * holds the query text, focus and clear-button visibility, plus listeners for text changes, focus,
 * clear, close, submit and editor actions. The subclass setters take handler types (ClickHandler,
 * TextHandler, SearchHandler, SuggestionHandler) that differ from the field types, so each setter
 * decides what it stores. No observable-field ids are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.callback.SearchHandler;
import app.callback.SuggestionHandler;
import app.callback.TextHandler;

import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public abstract class SearchFieldBinding extends ViewDataBinding {

	public String query;
	/**
	 * clearVisible and focused are boxed Booleans, so null is a possible value, distinct from
	 * false.
	 */
	public Boolean clearVisible;
	public androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textChangedListener;
	public View.OnFocusChangeListener focusChangeListener;
	public View.OnClickListener clearClickListener;
	public ViewExtensionsKt.ActionListener actionListener;
	public View.OnClickListener closeClickListener;
	public Boolean focused;
	public View.OnClickListener submitClickListener;

	public SearchFieldBinding(Object _bindingComponent, View _root,
			ImageButton clearButton, EditText searchInput, ImageView searchIcon) {
		super(_bindingComponent, _root, 0);
		this.clearButton = clearButton;
		this.searchInput = searchInput;
		this.searchIcon = searchIcon;
	}
	@NonNull
	public final ImageButton clearButton;
	@NonNull
	public final EditText searchInput;
	@NonNull
	public final ImageView searchIcon;

	public abstract void setClearListener(ClickHandler clearListener);

  public abstract void setClearVisible(Boolean clearVisible);

  public abstract void setCloseListener(ClickHandler closeListener);

  public abstract void setFocusHandler(TextHandler focusHandler);

  public abstract void setFocused(Boolean focused);

  public abstract void setSearchHandler(SearchHandler searchHandler);

  public abstract void setSuggestionHandler(SuggestionHandler suggestionHandler);

  public abstract void setQuery(String query);

  public abstract void setSubmitListener(ClickHandler submitListener);

}

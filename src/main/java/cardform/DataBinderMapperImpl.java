/*
 * Lets the data binding framework turn an inflated view into the right binding class for eight
 * cell layouts. getDataBinder maps the layout's resource id to a private index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root to carry the matching layout tag and builds
 * the binding; unknown layouts give null. getLayoutId goes the other way, from tag to resource id,
 * through a separate map that has to list the same eight layouts. This mapper lists no
 * dependencies and knows only the "_all" name.
 */
package cardform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.kr.catalogue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the pay card list's cells (the lib_payment_ cell layouts that Groupie binds),
 * each checked against the tag "layout/<name>_0" on its root view. androidx.databinding's
 * DataBinderMapperImpl loads it by its package name ("cardform").
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * a layout this mapper does not handle.
   */
  private static final int LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD = 1;

  private static final int LAYOUT_LIBPAYMENTCELLNEWCARD = 2;

  private static final int LAYOUT_LIBPAYMENTCELLDPAYLIST = 3;

  private static final int LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST = 4;

  private static final int LAYOUT_LIBPAYMENTCELLPAYMENTACCOUNT = 5;

  private static final int LAYOUT_LIBPAYMENTCELLUSAGELIMIT = 6;

  private static final int LAYOUT_LIBPAYMENTCELLCARDLISTERROR = 7;

  private static final int LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING = 8;

  /**
   * The capacity of 8 matches the entries put below, and it is only an initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_button_add_payment_method, LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_new_card, LAYOUT_LIBPAYMENTCELLNEWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_dpay_list, LAYOUT_LIBPAYMENTCELLDPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_migration_card_list, LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_payment_account, LAYOUT_LIBPAYMENTCELLPAYMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_usage_limit, LAYOUT_LIBPAYMENTCELLUSAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_card_list_error, LAYOUT_LIBPAYMENTCELLCARDLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_view_card_list_loading, LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, lib_payment_cell_dpay_list gives 3 and reaches the DPayBinding case, while any
    // other resource id gives 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag at all throws, whereas an unknown layout quietly returns null
      // below.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LIBPAYMENTBUTTONADDPAYMENTMETHOD: {
          // The tag has to equal the layout name with the _0 suffix exactly, and any other tag
          // throws rather than building a binding. Adding a layout takes a constant, an entry in
          // both lookups and a case here.
          if ("layout/lib_payment_button_add_payment_method_0".equals(tag)) {
            return new AddPaymentMethodButtonBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_button_add_payment_method is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLNEWCARD: {
          if ("layout/lib_payment_cell_new_card_0".equals(tag)) {
            // The binding constructors take the view first and the component second, the reverse
            // of this method's parameter order.
            return new CellNewCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_new_card is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLDPAYLIST: {
          if ("layout/lib_payment_cell_dpay_list_0".equals(tag)) {
            return new DPayBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_dpay_list is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLMIGRATIONCARDLIST: {
          if ("layout/lib_payment_cell_migration_card_list_0".equals(tag)) {
            return new MigrationCardBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_migration_card_list is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLPAYMENTACCOUNT: {
          if ("layout/lib_payment_cell_payment_account_0".equals(tag)) {
            return new PaymentAccountBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_payment_account is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLUSAGELIMIT: {
          if ("layout/lib_payment_cell_usage_limit_0".equals(tag)) {
            return new PaymentUsageLimitBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_usage_limit is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTCELLCARDLISTERROR: {
          if ("layout/lib_payment_cell_card_list_error_0".equals(tag)) {
            return new CardListErrorBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_card_list_error is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTVIEWCARDLISTLOADING: {
          if ("layout/lib_payment_view_card_list_loading_0".equals(tag)) {
            return new CardListLoadingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_view_card_list_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. Otherwise only the first root is passed on, and any further
    // roots are not looked at.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 instead of failing the map lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields null from the map, returned as 0 so nothing unboxes null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, mapped to "_all", is known, and other ids give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new, empty list on every call.
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tags that getDataBinder checks, so the two lookups have to stay in step
     * when layouts are added or removed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/lib_payment_button_add_payment_method_0", R.layout.lib_payment_button_add_payment_method);
      sKeys.put("layout/lib_payment_cell_new_card_0", R.layout.lib_payment_cell_new_card);
      sKeys.put("layout/lib_payment_cell_dpay_list_0", R.layout.lib_payment_cell_dpay_list);
      sKeys.put("layout/lib_payment_cell_migration_card_list_0", R.layout.lib_payment_cell_migration_card_list);
      sKeys.put("layout/lib_payment_cell_payment_account_0", R.layout.lib_payment_cell_payment_account);
      sKeys.put("layout/lib_payment_cell_usage_limit_0", R.layout.lib_payment_cell_usage_limit);
      sKeys.put("layout/lib_payment_cell_card_list_error_0", R.layout.lib_payment_cell_card_list_error);
      sKeys.put("layout/lib_payment_view_card_list_loading_0", R.layout.lib_payment_view_card_list_loading);
    }
  }
}

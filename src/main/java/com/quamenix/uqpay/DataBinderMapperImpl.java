/*
 * Maps the module's three binding layouts to their binding classes for the data binding runtime. A
 * layout resource id is first turned into a private index through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks the root view's tag before it builds the binding. getLayoutId goes the
 * other way, from a tag back to the resource id through InnerLayoutIdLookup, so a layout missing
 * from one of the two tables resolves one way but is not bound the other.
 */
package com.quamenix.uqpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cardform.CardListMarginBindingImpl;
import cardform.LibPaymentFragmentCardCvvDescriptionBindingImpl;
import com.dorritor.kr.catalogue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper of the payment (UQPay) module: its data binding layouts, the lib_payment_ ones,
 * each checked against the tag "layout/<name>_0" on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The indexes start at 1 because SparseIntArray.get returns 0 for an id it does not hold, and
   * getDataBinder reads 0 as not one of these layouts.
   */
  private static final int LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN = 1;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION = 2;

  private static final int LAYOUT_LIBPAYMENTFRAGMENTONBOARDING = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_cell_card_list_item_margin, LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_fragment_card_cvv_description, LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_payment_fragment_onboarding, LAYOUT_LIBPAYMENTFRAGMENTONBOARDING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id yields 0 here, skips the switch and ends in null.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // A root view without a tag fails at once. A tag that differs from the expected one fails
        // below, with the layout's name and the tag received.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_LIBPAYMENTCELLCARDLISTITEMMARGIN: {
          if ("layout/lib_payment_cell_card_list_item_margin_0".equals(tag)) {
            return new CardListMarginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_payment_cell_card_list_item_margin is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTFRAGMENTCARDCVVDESCRIPTION: {
          if ("layout/lib_payment_fragment_card_cvv_description_0".equals(tag)) {
            return new LibPaymentFragmentCardCvvDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_payment_fragment_card_cvv_description is invalid. Received: " + tag);
        }
        case LAYOUT_LIBPAYMENTFRAGMENTONBOARDING: {
          if ("layout/lib_payment_fragment_onboarding_0".equals(tag)) {
            return new cardform.FragmentOnboardingBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_payment_fragment_onboarding is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view is bound. With no views there is nothing to bind, and the result is
    // null.
    if (views == null || views.length == 0) {
      return null;
    }
    return getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value that marks a missing layout above. For
    // example, "layout/lib_payment_fragment_onboarding_0" gives
    // R.layout.lib_payment_fragment_onboarding.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is known, and SparseArray.get gives null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters' mapper is listed as this mapper's one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/lib_payment_cell_card_list_item_margin_0", R.layout.lib_payment_cell_card_list_item_margin);
      sKeys.put("layout/lib_payment_fragment_card_cvv_description_0", R.layout.lib_payment_fragment_card_cvv_description);
      sKeys.put("layout/lib_payment_fragment_onboarding_0", R.layout.lib_payment_fragment_onboarding);
    }
  }
}

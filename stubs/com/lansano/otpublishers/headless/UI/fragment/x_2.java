// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) vendor list fragment and its view model.
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class x_2 extends Fragment {

    private final VendorListViewModel viewModel = new VendorListViewModel();

    /** The fragment's view model. */
    public VendorListViewModel y3() {
        return viewModel;
    }

    public static class VendorListViewModel extends ViewModel {
        /** The SDK whose vendor consents the list changes; null before it is set. */
        public OTPublishersHeadlessSDK p;
        /** The vendor list mode shown (IAB, Google, general). */
        public final MutableLiveData<String> s = new MutableLiveData<>("IAB2");
        /** Count of list refreshes asked for. */
        public final MutableLiveData<Integer> refreshes = new MutableLiveData<>(0);

        /** Asks the list to show the changed consents again. */
        public void v() {
            Integer count = refreshes.getValue();
            refreshes.setValue(count == null ? 1 : count + 1);
        }
    }
}

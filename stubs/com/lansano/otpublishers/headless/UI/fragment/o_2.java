// Stand-in for the consent SDK's (com.lansano.otpublishers, a renamed OneTrust SDK) SDK list fragment and its view model.
package com.lansano.otpublishers.headless.UI.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.i_2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class o_2 extends Fragment {

    private final SdkListViewModel viewModel = new SdkListViewModel();

    /** The fragment's view model. */
    public SdkListViewModel v3() {
        return viewModel;
    }

    public static class SdkListViewModel extends ViewModel {
        /** The SDK whose consents the list changes; null before it is set. */
        public OTPublishersHeadlessSDK f;
        /** Ids of the SDKs shown. */
        public final ArrayList<String> x = new ArrayList<>();
        /** Group id to the SDK ids shown for it. */
        public final Map<String, List<String>> y = new HashMap<>();
        /** The SDKs shown. */
        public final MutableLiveData<List<i_2>> B = new MutableLiveData<>(new ArrayList<>());
        /** Finds the group of an SDK. */
        public final GroupLookup v = new GroupLookup();
        /** Count of list refreshes asked for. */
        public final MutableLiveData<Integer> refreshes = new MutableLiveData<>(0);

        /** Asks the list to show the changed consents again. */
        public void r() {
            Integer count = refreshes.getValue();
            refreshes.setValue(count == null ? 1 : count + 1);
        }
    }

    public static class GroupLookup {
        /** SDK id to its group id. */
        public final Map<String, String> groupBySdk = new HashMap<>();

        /** The group id of sdkId, null when it belongs to none. */
        public String c(String sdkId) {
            return groupBySdk.get(sdkId);
        }
    }
}

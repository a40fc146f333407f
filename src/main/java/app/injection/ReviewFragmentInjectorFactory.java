package app.injection;

import dagger.android.AndroidInjector;
import review.ReviewFragment;

/**
 * Injects review.ReviewFragment (registered in HomeActivityComponent and DeepLinkActivityComponent):
 * its view model factory from the app component.
 */
public final class ReviewFragmentInjectorFactory implements AndroidInjector.Factory<ReviewFragment> {
    public final AppComponent appComponent;

    public ReviewFragmentInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<ReviewFragment> create(ReviewFragment instance) {
        instance.getClass();
        return fragment -> fragment.viewModelFactory = AppComponent.createViewModelFactory(appComponent);
    }
}

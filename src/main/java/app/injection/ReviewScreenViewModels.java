package app.injection;

import androidx.lifecycle.ViewModel;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.di.ReviewResultMapper0Provider;
import app.di.ReviewResultMapper1Provider;
import app.review.presentation.ReviewUseCaseImpl;
import app.review.presentation.ReviewViewModel;
import com.google.common.collect.ImmutableMap;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import javax.inject.Provider;
import review.data.ReviewApiClient;
import review.data.ReviewDataManager;
import review.data.ReviewRepository;

/**
 * The view model of the review list (review.ReviewFragment): a product's reviews, page by page,
 * from products/{productId}/reviews through ReviewDataManager and ReviewUseCaseImpl.
 */
final class ReviewScreenViewModels {
    private ReviewScreenViewModels() {
    }

    static void putAll(ImmutableMap.Builder<Class<? extends ViewModel>, Provider<ViewModel>> builder, AppComponent component) {
        builder.put(ReviewViewModel.class, () -> createReviewViewModel(component));
    }

    /**
     * The reviews' data: the review API over the region and error mapping of the app, the review
     * page mapper (kind 1) and the review counts mapper (kind 0).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static ReviewRepository createReviewRepository(AppComponent component) {
        ReviewApiClient remote = new ReviewApiClient(component.createService(ReviewApiClient.ReviewApi.class),
                component.connectivityProvider.get(), component.errorMapperProvider.get());
        return new ReviewDataManager(remote, ReviewResultMapper1Provider.Holder.INSTANCE.get(),
                ReviewResultMapper0Provider.Holder.INSTANCE.get(), component.authStateSourceProvider.get());
    }

    @SuppressWarnings("unchecked")
    static ReviewViewModel createReviewViewModel(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        ReviewUseCaseImpl useCase = new ReviewUseCaseImpl(io, main, Schedulers.computation(),
                component.networkStatusMonitorProvider.get(), createReviewRepository(component));
        return new ReviewViewModel(useCase, main, io);
    }
}

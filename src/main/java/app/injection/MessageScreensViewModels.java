package app.injection;

import android.app.Application;
import app.config.NetworkStatusMonitor;
import app.di.IoSchedulerFactory;
import app.di.MainThreadSchedulerFactory;
import app.home2.IqBubbleViewModel;
import app.message.MessageApi;
import app.order.status.OrderStatusPresenter;
import app.order.status.OrderStatusViewModel;
import com.dorritor.kr.catalogue.R;
import io.reactivex.rxjava3.core.Scheduler;
import message.MessageBusinessModel;
import messages.MessageListViewModel;
import messages.MessageViewModel;
import messages.NewsMessageUseCaseImpl;

/**
 * The view models of the message box (app.message2.MessageListFragment and its tabs), as the
 * view-model factory (AppComponent.createViewModelFactory) builds them: the list and the cells over
 * the news and message use case (NewsMessageUseCaseImpl over the message repository and the CMS
 * banners), the order status tab and the banner destinations (IqBubbleViewModel).
 */
public final class MessageScreensViewModels {
    private MessageScreensViewModels() {
    }

    /** A new news and message use case: its read ids and subscriptions belong to one view model. */
    @SuppressWarnings("unchecked")
    static NewsMessageUseCaseImpl createNewsMessageUseCase(AppComponent component) {
        return new NewsMessageUseCaseImpl(IoSchedulerFactory.io(), MainThreadSchedulerFactory.mainThread(),
                component.networkStatusMonitorProvider.get(), component.notificationPreferencesProvider.get(),
                component.homeDataSourceProvider.get(),
                (MessageApi<MessageBusinessModel>) component.messageRepositoryProvider.get());
    }

    public static MessageListViewModel createMessageListViewModel(AppComponent component) {
        return new MessageListViewModel(createNewsMessageUseCase(component), component.homePresenterProvider.get(),
                component.firebaseAnalyticsManagerProvider.get());
    }

    public static MessageViewModel createMessageViewModel(AppComponent component) {
        return new MessageViewModel(createNewsMessageUseCase(component), component.firebaseAnalyticsManagerProvider.get());
    }

    public static IqBubbleViewModel createIqBubbleViewModel(AppComponent component) {
        return new IqBubbleViewModel(component.firebaseAnalyticsManagerProvider.get());
    }

    public static OrderStatusViewModel createOrderStatusViewModel(AppComponent component) {
        Scheduler io = IoSchedulerFactory.io();
        Scheduler main = MainThreadSchedulerFactory.mainThread();
        NetworkStatusMonitor network = component.networkStatusMonitorProvider.get();
        Application app = component.applicationProvider.get();
        return new OrderStatusViewModel(component.featureFlagsConfigurationProvider.get(),
                new OrderStatusPresenter(component.ordersProvider.get(), component.createAccountLinkage(),
                        component.sessionHolder.get(), io, main, network),
                component.firebaseAnalyticsManagerProvider.get(), io, main, app.getString(R.string.deeplink_scheme));
    }
}

package app.injection;

import app.torrano.TorraNoActionMenuDialog;
import dagger.android.AndroidInjector;

public final class TorraNoActionMenuDialogInjector implements AndroidInjector {
	public final AppComponent component;

	public TorraNoActionMenuDialogInjector(AppComponent component) {

		this.component = component;
	}

	/**
	 * Sets the view model factory and network observer. A target other than
	 * TorraNoActionMenuDialog throws on the cast.
	 */
	@Override
	public final void inject(Object target) {
		TorraNoActionMenuDialog action = (TorraNoActionMenuDialog) target;
		AppComponent appComponent = this.component;
		action.viewModelFactory = AppComponent.createViewModelFactory(appComponent);

		action.networkStateObserver = appComponent.networkStatusMonitorProvider.get();
	}
}

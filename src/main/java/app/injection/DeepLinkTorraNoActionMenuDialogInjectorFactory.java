package app.injection;

import app.torrano.TorraNoActionMenuDialog;
import dagger.android.AndroidInjector;

public final class DeepLinkTorraNoActionMenuDialogInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;

	public DeepLinkTorraNoActionMenuDialogInjectorFactory(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
	}

	/**
	 * Throws on null or a non-TorraNoActionMenuDialog instance. The returned injector is built
	 * from the app component alone.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((TorraNoActionMenuDialog) instance).getClass();
		AppComponent appComponent = this.component;
		return new TorraNoActionMenuDialogInjector(appComponent);
	}
}

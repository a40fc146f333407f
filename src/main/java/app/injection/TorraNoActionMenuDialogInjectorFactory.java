package app.injection;

import app.torrano.TorraNoActionMenuDialog;
import dagger.android.AndroidInjector;

public final class TorraNoActionMenuDialogInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;

	public TorraNoActionMenuDialogInjectorFactory(AppComponent component, ParentActivityComponent parent) {

		this.component = component;
	}

	/**
	 * The cast throws for null or anything but a TorraNoActionMenuDialog. The injector is
	 * built from the app component alone.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((TorraNoActionMenuDialog) instance).getClass();
		AppComponent appComponent = this.component;
		return new TorraNoActionMenuDialogInjector(appComponent);
	}
}

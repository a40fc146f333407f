/*
 * Makes a FlutterSingleContainerFragmentInjector that shares this factory's app component and
 * deep-link activity component.
 */
package app.injection;

import app.flutter2.FlutterSingleContainerFragment;
import dagger.android.AndroidInjector;

public final class FlutterSingleContainerFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final DeepLinkActivityComponent dependency;

	public FlutterSingleContainerFragmentInjectorFactory(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	/**
	 * The cast and getClass make create throw for null or for anything but a
	 * FlutterSingleContainerFragment; the fragment itself is not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((FlutterSingleContainerFragment) instance).getClass();
		AppComponent appComponent = this.component;
		DeepLinkActivityComponent dependency = this.dependency;
		return new FlutterSingleContainerFragmentInjector(appComponent, dependency);
	}
}

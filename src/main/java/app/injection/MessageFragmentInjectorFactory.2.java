/*
 * Makes a MessageFragmentInjector that shares this factory's app component and web-view
 * subcomponent.
 */
package app.injection;

import app.message2.MessageFragment;
import dagger.android.AndroidInjector;

public final class MessageFragmentInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final WebViewSubcomponent dependency;

	public MessageFragmentInjectorFactory(AppComponent component, WebViewSubcomponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	/**
	 * The cast throws ClassCastException for other types and getClass throws NullPointerException
	 * for null; the fragment itself is not kept.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((MessageFragment) instance).getClass();
		AppComponent appComponent = this.component;
		WebViewSubcomponent dependency = this.dependency;
		return new MessageFragmentInjector(appComponent, dependency);
	}
}

package app.injection;

import app.productlist.RankingCellFactory;
import dagger.android.AndroidInjector;

/**
 * Makes RankingCellFactoryInjectors that share this factory's app component and deep-link activity
 * component.
 */
public final class RankingCellFactoryInjectorFactory implements AndroidInjector.Factory {
	public final AppComponent component;
	public final DeepLinkActivityComponent dependency;

	public RankingCellFactoryInjectorFactory(AppComponent component, DeepLinkActivityComponent dependency) {

		this.component = component;
		this.dependency = dependency;
	}

	/**
	 * The cast throws ClassCastException for other types and getClass throws NullPointerException
	 * for null, so only a RankingCellFactory gets an injector.
	 */
	@Override
	public final AndroidInjector create(Object instance) {
		((RankingCellFactory) instance).getClass();
		AppComponent appComponent = this.component;
		DeepLinkActivityComponent dependency = this.dependency;
		return new RankingCellFactoryInjector(appComponent, dependency);
	}
}

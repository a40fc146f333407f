/*
 * For a NewsletterFragment that passes the type and null checks, returns a new
 * NewsletterSubcomponent holding the app component and the deep-link activity component stored at
 * construction.
 */
package app.injection;

import dagger.android.AndroidInjector;

public final class NewsletterSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final DeepLinkActivityComponent module;

    public NewsletterSubcomponentFactory(AppComponent component, DeepLinkActivityComponent module) {
        this.component = component;
        this.module = module;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((app.newsletter.NewsletterFragment) obj).getClass();
        return new NewsletterSubcomponent(this.component, this.module);
    }
}

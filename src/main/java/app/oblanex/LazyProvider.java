/*
 * Provider that forwards zza to a delegate assigned after construction, so that providers which
 * depend on each other can be built before their target exists. The no-argument constructor leaves
 * delegate null, and zza throws until it is set. The z1_2 constructor builds a provider graph
 * rooted at one shared ContextProvider and wraps each node with gf.b0_2.b. Two placeholder
 * LazyProviders are handed to nodes early and bound once their targets exist, and the final node
 * becomes this instance's delegate.
 */
package app.oblanex;

import app.oblanex.f0_2;
import app.oblanex.o_2;
import app.oblanex.q0_2;
import app.oblanex.w1_2;
import app.oblanex.z1_2;

public final class LazyProvider implements gf.c0 {
    public gf.c0 delegate;

    public LazyProvider() {
    }

    @Override
    public Object zza() {
        gf.c0 current = this.delegate;
        if (current == null) {
            // Calling zza on a placeholder before it is bound fails here, so nothing may resolve
            // values while the graph is still being wired.
            throw new IllegalStateException();
        }
        return current.zza();
    }

    public LazyProvider(z1_2 component) {
        ContextProvider contextProvider = new ContextProvider(component);

        gf.c0 singleton = gf.b0_2.b(new af.f_2(contextProvider, 6));
        gf.c0 mainPreferenceFACTORY = gf.b0_2.b(new af.p_2(contextProvider, singleton, 1));
        gf.c0 aFactory = gf.b0_2.b(uq.s.u);
        gf.c0 dFACTORY = gf.b0_2.b(q0_2.f);
        gf.c0 dMapFACTORY = gf.b0_2.b(new af.h_2(mainPreferenceFACTORY, singleton, dFACTORY, 2));

        gf.c0 uniqueQualifier = gf.b0_2.b(new af.h_2(contextProvider, aFactory, dMapFACTORY, 1));
        gf.c0 sFACTORY = gf.b0_2.b(new af.f_2(contextProvider, 8));
        // Placeholder for accountsProvidersFactory, which reaches dataMFactory through
        // profileFactory and lazyProvider5, while dataMFactory itself takes this placeholder; the
        // cycle can only be closed with a reference bound later.
        LazyProvider lazyProvider4 = new LazyProvider();

        gf.c0 dFactory = gf.b0_2.b(af.d_2.d);

        gf.c0 packFlowFACTORY = gf.b0_2.b(new ProviderFactory(mainPreferenceFACTORY, lazyProvider4, aFactory, dFactory, 1));

        // Placeholder for dataMFactory, which needs cardNumberStateFactory_11 and factory, and
        // both of those are built holding this placeholder.
        LazyProvider lazyProvider5 = new LazyProvider();

        gf.c0 cardNumberStateFactory_11 = gf.b0_2.b(new f0_2(mainPreferenceFACTORY, lazyProvider4, lazyProvider5, aFactory, dMapFACTORY, 0));

        gf.c0 aMFactory = gf.b0_2.b(new af.f_2(mainPreferenceFACTORY, 7));
        gf.c0 dmFactory = gf.b0_2.b(new af.f_2(mainPreferenceFACTORY, 5));

        gf.c0 aCardParamFACTORY = gf.b0_2.b(new PackProviderFactory(mainPreferenceFACTORY, lazyProvider4, packFlowFACTORY, dFactory, aFactory, dFACTORY, dMapFACTORY, 1));
        gf.c0 eDataMapperFACTORY = gf.b0_2.b(new af.p_2(mainPreferenceFACTORY, lazyProvider4, 2));
        gf.c0 eMapperFACTORY = gf.b0_2.b(new f0_2(mainPreferenceFACTORY, lazyProvider4, packFlowFACTORY, dFactory, aFactory, 1));
        gf.c0 progressMappedFactory_10 = gf.b0_2.b(new af.f_2(lazyProvider4, 3));
        gf.c0 addSeparatorFactory_10 = gf.b0_2.b(new ProviderFactory(packFlowFACTORY, mainPreferenceFACTORY, progressMappedFactory_10, dFACTORY, 2));
        gf.c0 factory = gf.b0_2.b(new o_2(packFlowFACTORY, lazyProvider4, cardNumberStateFactory_11, aMFactory, dmFactory, aCardParamFACTORY, eDataMapperFACTORY, eMapperFACTORY, addSeparatorFactory_10, 1));

        gf.c0 mFactory = gf.b0_2.b(mf.a0_2.b);
        gf.c0 shimmerFactory = gf.b0_2.b(q0_2.d);
        gf.c0 dataMFactory = gf.b0_2.b(new o_2(contextProvider, packFlowFACTORY, factory, lazyProvider4, aFactory, mFactory, dFactory, shimmerFactory, dMapFACTORY, 0));

        // Each lazy provider is wired exactly once.
        if (lazyProvider5.delegate != null) {
            throw new IllegalStateException();
        }
        lazyProvider5.delegate = dataMFactory;

        // PackProviderFactory type 0 casts its fourth provider to ContextProvider, which is why
        // contextProvider goes in that position.
        gf.c0 profileFactory = gf.b0_2.b(new PackProviderFactory(sFACTORY, lazyProvider5, aFactory, contextProvider, singleton, dFactory, dMapFACTORY, 0));
        gf.c0 accountsProvidersFactory = gf.b0_2.b(new af.h_2(contextProvider, uniqueQualifier, profileFactory, 3));
        // Each placeholder is checked before binding, so binding the same placeholder a second
        // time throws instead of silently replacing its target.
        if (lazyProvider4.delegate != null) {
            throw new IllegalStateException();
        }
        lazyProvider4.delegate = accountsProvidersFactory;

        gf.c0 shopFACTORY = gf.b0_2.b(new af.f_2(contextProvider, 13));

        gf.c0 bottomsFactory = gf.b0_2.b(new w1_2(mainPreferenceFACTORY, lazyProvider4, lazyProvider5, shopFACTORY, packFlowFACTORY, aFactory, mFactory, dFactory, dFACTORY, dMapFACTORY));

        gf.b0_2.b(new af.p_2(bottomsFactory, contextProvider, 3));

        gf.c0 dordinatorFactory_14 = gf.b0_2.b(new af.f_2(contextProvider, 4));

        // The last node becomes the delegate, so zza on this instance yields the m_2 that
        // ProviderFactory type 0 builds; type 0 requires a ContextProvider as its first argument.
        delegate = gf.b0_2.b(new ProviderFactory(contextProvider, mainPreferenceFACTORY, bottomsFactory, dordinatorFactory_14, 0));
    }
}

/*
 * Makes one remote service call chosen by mode, casting state and payload to the types that mode
 * expects. Mode 0 turns a list of names into one Bundle per name and calls J on the service
 * reached through l_2; mode 1 converts a map with l_2.j and calls e0; any other mode treats state
 * as mf.m_2 and calls S. Each call gets a callback bound to taskSource, so results reach
 * taskSource through that callback and not through this method.
 */
package app.oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.oblanex.i_2;
import app.oblanex.j_2;
import app.oblanex.l_2;

/**
 * Runs one asset pack service request, selected by {@code mode}, against the given state object.
 */
public final class AssetPackTask extends gf.e_2 {
    public final Object payload;
    public final pf.j_2 taskSource;
    public final Object state;
    public final int mode;

    /**
     * state must be an l_2 when mode is 0 or 1 and an mf.m_2 for any other value, or the casts in
     * a() throw ClassCastException.
     */
    public AssetPackTask(Object state, pf.j_2 baseListener, Object payload, pf.j_2 taskSource, int mode) {
        super(baseListener);
        this.mode = mode;
        this.state = state;
        this.payload = payload;
        this.taskSource = taskSource;
    }

    @Override
    public final void a() {
        int mode = this.mode;
        pf.j_2 taskSource = this.taskSource;
        Object payload = this.payload;
        Object state = this.state;

        switch (mode) {
            case 0: {
                // In mode 0 the payload must be a List of Strings; the ArrayList is presized to
                // its length, so ["a", "b"] yields two Bundles, each holding one name under
                // "module_name".
                List packNames = (List) payload;
                ArrayList arrayList = new ArrayList(packNames.size());
                Iterator it = packNames.iterator();
                while (it.hasNext()) {
                    String name = (String) it.next();
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", name);
                    arrayList.add(bundle);
                }
                try {
                    gf.p0_2 service = (gf.p0_2) ((l_2) state).d.n;
                    // The method returns as soon as the call is placed; the i_2 callback reports
                    // the outcome to taskSource.
                    service.J(((l_2) state).a, arrayList, l_2.g(), new i_2((l_2) state, taskSource, 0));
                    return;
                } catch (RemoteException e) {

                    // In mode 0 a remote failure is logged and reaches taskSource wrapped in a RuntimeException.
                    l_2.g.c("cancelDownloads(%s)", e, packNames);
                    taskSource.a(new RuntimeException(e));
                    return;
                }
            }

            case 1: {
                try {
                    Map linkedHashMap = (Map) payload;
                    gf.p0_2 service = (gf.p0_2) ((l_2) state).d.n;
                    service.e0(((l_2) state).a, l_2.j(linkedHashMap), new j_2((l_2) state, taskSource, 0));
                    return;
                } catch (RemoteException e) {
                    // Mode 1 handles a RemoteException the same way as mode 0: it logs the
                    // exception and passes it to taskSource wrapped in a RuntimeException.
                    l_2.g.c("syncPacks", e);
                    taskSource.a(new RuntimeException(e));
                    return;
                }
            }
        }


        // Reached only when mode is neither 0 nor 1, because both of those cases return on every
        // path.
        try {

            gf.t_2 service = (gf.t_2) ((mf.m_2) state).b.n;
            String str = ((mf.m_2) state).a;
            ArrayList moduleList = mf.m_2.a((List) payload);
            Bundle bundle = new Bundle();
            bundle.putInt("playcore_version_code", 11003);
            mf.k_2 callback = new mf.k_2((mf.m_2) state, taskSource, 0);
            service.S(str, moduleList, bundle, callback);
        } catch (RemoteException e3) {
            // The payload is logged as a List here, matching the cast made above, and taskSource
            // again receives the exception wrapped in a RuntimeException.
            mf.m_2.c.c("deferredUninstall(%s)", e3, (List) payload);
            taskSource.a(new RuntimeException(e3));
        }
    }
}

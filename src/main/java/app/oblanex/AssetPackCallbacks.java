/*
 * Declares the callbacks for asset pack events: completion, errors with a code and name, status
 * codes, session states, removed packs, downloads and state changes.
 */
package app.oblanex;

import java.util.HashMap;
import java.util.List;

public interface AssetPackCallbacks {

    void onComplete();

    void onError(int code, String name);

    void onStatus(int code);

    pf.l_2 onGetSessionStates(HashMap states);

    void onPacksRemoved(List packs);

    void onPackDownloaded(String name, int first, int second, String value);

    pf.l_2 onPackStateChanged(String name, int first, int second, String value);
}

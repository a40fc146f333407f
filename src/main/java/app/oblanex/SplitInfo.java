/*
 * Abstract description of a split: a name, an integer version and a location string.
 */
package app.oblanex;

import app.oblanex.t_2;

public abstract class SplitInfo {
    static {
        new t_2(1, null, null);
    }


    public abstract String getName();

    public abstract int getVersion();


    public abstract String getLocation();


}

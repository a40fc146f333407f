/*
 * Abstract result giving a total byte count and AssetPackState values keyed by string.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

public abstract class AssetPackStatesResult {


    public abstract long getTotalBytes();


    public abstract Map<String, AssetPackState> getPackStates();

}

/*
 * Error value built on dc.a_2 from a code and message, which also carries a second error code, a
 * downloaded byte count and a pack name.
 */
package app.oblanex;

public final class AssetPackErrorInfo extends dc.a_2 {

    public final long bytesDownloaded;
    public final int errorCode;
    public final String packName;

    public AssetPackErrorInfo(int code, String message, int errorCode, long bytesDownloaded, String name) {
        super(code, message);
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.packName = name;
    }

}

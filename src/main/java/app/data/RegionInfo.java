package app.data;

/**
 * Supplies brand, country, region and locale strings for the app. Java getters, so Kotlin callers
 * reach each one both as a call and as a property.
 */
public interface RegionInfo {

    String getBrand();

    String getCountry();

    String getRegion();

    String getLocale();
}

package util;

import java.util.Map;

/**
 * Fills a tag-to-layout-id map four entries at a time. The arguments come in pairs of a layout id
 * and its tag, except that the map sits between the first id and the first tag.
 */
public final class MapPutHelper {

    private MapPutHelper() {
    }

    public static void putFour(int firstId, Map<String, Integer> map, String firstTag,
            int secondId, String secondTag, int thirdId, String thirdTag, int fourthId, String fourthTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
        map.put(thirdTag, thirdId);
        map.put(fourthTag, fourthId);
    }
}

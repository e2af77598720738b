/*
 * String helpers for the history stores: join appends the separator after each item and trims the
 * final one, and split applies the separator as a regular expression.
 */
package app.map.util;

import java.util.List;

public class StringUtils {

    public static String join(List<String> list, String key) {
        String result = "";
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                result += list.get(i) + key;
            }
        }
        return result.substring(0, result.length() - key.length());
    }

    public static String[] split(String source, String key) {
        return source.split(key);
    }

    public static boolean isEmpty(String key) {
        return key == null || key.isEmpty();
    }
}

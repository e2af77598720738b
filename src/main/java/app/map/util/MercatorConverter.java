/*
 * Converts longitude/latitude to planar x/y with a piecewise fit. Longitude is wrapped into [-180,
 * 180] and latitude clamped to [-74, 74]. The latitude then picks one of six coefficient rows by
 * band, and convertWithCoefficients evaluates a linear x and a sixth-degree polynomial y on
 * absolute values before restoring the input signs. The result is a map keyed "x" and "y".
 */
package app.map.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 墨卡托坐标转换工具类
 */
public class MercatorConverter {
    public static Double ZERO = 0.0;

    /**
     * Each row has ten entries: [0] and [1] are x's offset and slope per degree of longitude, [2]
     * to [8] are the polynomial coefficients for y, and [9] divides |lat| before the powers are
     * taken. Row i pairs with LIMITS[i].
     */
    public static Double[][] COEFFICIENTS = new Double[][]{
            {-0.0015702102444, 111320.7020616939, 1704480524535203d, -10338987376042340d, 26112667856603880d,
                    -35149669176653700d, 26595700718403920d, -10725012454188240d, 1800819912950474d, 82.5},
            {0.0008277824516172526, 111320.7020463578, 647795574.6671607, -4082003173.641316, 10774905663.51142,
                    -15171875531.51559, 12053065338.62167, -5124939663.577472, 913311935.9512032, 67.5},
            {0.00337398766765, 111320.7020202162, 4481351.045890365, -23393751.19931662, 79682215.47186455,
                    -115964993.2797253, 97236711.15602145, -43661946.33752821, 8477230.501135234, 52.5},
            {0.00220636496208, 111320.7020209128, 51751.86112841131, 3796837.749470245, 992013.7397791013,
                    -1221952.21711287, 1340652.697009075, -620943.6990984312, 144416.9293806241, 37.5},
            {-0.0003441963504368392, 111320.7020576856, 278.2353980772752, 2485758.690035394, 6070.750963243378,
                    54821.18345352118, 9540.606633304236, -2710.55326746645, 1405.483844121726, 22.5},
            {-0.0003218135878613132, 111320.7020701615, 0.00369383431289, 823725.6402795718, 0.46104986909093,
                    2351.343141331292, 1.58060784298199, 8.77738589078284, 0.37238884252424, 7.45}};

    /**
     * Band lower bounds in descending order; the first bound the latitude reaches wins, so this
     * order must match the rows of COEFFICIENTS.
     */
    public static Double[] LIMITS = new Double[]{75.0, 60.0, 45.0, 30.0, 15.0, ZERO};

    /**
     * 经纬度转墨卡托坐标
     *
     * @param lng 经度
     * @param lat 纬度
     * @return 包含x坐标和Y坐标的Map
     */
    public static Map<String, Double> convert(Double lng, Double lat) {
        lng = wrapLongitude(lng, -180, 180);
        lat = clampLatitude(lat, -74, 74);

        Double[] coefficients = null;

        // Non-negative latitudes match here: 40 fails 75, 60 and 45, passes 30, and uses row 3; 0
        // matches ZERO and uses row 5.
        for (int i = 0; i < LIMITS.length; i++) {
            if (lat >= LIMITS[i]) {
                coefficients = COEFFICIENTS[i];
                break;
            }
        }

        // Reached only for negative latitudes: -50 fails -75 and -60, passes -45, and uses row 2.
        // Clamping to [-74, 74] means some row always matches.
        if (coefficients == null) {
            for (int i = 0; i < LIMITS.length; i++) {
                if (lat <= -LIMITS[i]) {
                    coefficients = COEFFICIENTS[i];
                    break;
                }
            }
        }

        return convertWithCoefficients(lng, lat, coefficients);
    }

    /**
     * 使用系数计算墨卡托坐标
     *
     * @param lng          经度
     * @param lat          纬度
     * @param coefficients 系数
     * @return 包含x坐标和Y坐标的Map
     */
    public static Map<String, Double> convertWithCoefficients(Double lng, Double lat, Double[] coefficients) {
        // For example, with row 5 and lng 10, x = -0.00032 + 111320.70 * 10, about 1113207.
        Double x = coefficients[0] + coefficients[1] * Math.abs(lng);
        Double cc = Math.abs(lat) / coefficients[9];

        Double y = coefficients[2] + coefficients[3] * cc + coefficients[4] * cc * cc +
                coefficients[5] * cc * cc * cc + coefficients[6] * cc * cc * cc * cc +
                coefficients[7] * cc * cc * cc * cc * cc + coefficients[8] *
                cc * cc * cc * cc * cc * cc;

        // Because the math runs on absolute values and the signs are reapplied, (-lng, -lat)
        // yields (-x, -y); a value of exactly 0 counts as positive.
        int xSign = lng < 0 ? -1 : 1;
        int ySign = lat < 0 ? -1 : 1;

        x *= xSign;
        y *= ySign;

        Map<String, Double> result = new HashMap<>();
        result.put("x", x);
        result.put("y", y);

        return result;
    }

    /**
     * 将经度范围调整到指定范围内
     *
     * @param lng    经度
     * @param lowerBound 下限
     * @param upperBound 上限
     * @return 调整后的经度
     */
    public static Double wrapLongitude(Double lng, Integer lowerBound, Integer upperBound) {
        // Shifts by the span, 360 for the bounds used here, until the value fits: 370 becomes 10
        // and -200 becomes 160, while 180 itself is kept.
        while (lng > upperBound) {
            lng -= upperBound - lowerBound;
        }

        while (lng < lowerBound) {
            lng += upperBound - lowerBound;
        }

        return lng;
    }

    /**
     * 将纬度转换为指定范围的值
     *
     * @param lat    纬度
     * @param minLat 最小纬度
     * @param maxLat 最大纬度
     * @return 调整后的纬度
     */
    public static Double clampLatitude(Double lat, Integer minLat, Integer maxLat) {
        // A null bound is skipped; for example, 80 with a maximum of 74 becomes 74.
        if (minLat != null) lat = Math.max(lat, minLat);
        if (maxLat != null) lat = Math.min(lat, maxLat);

        return lat;
    }
}

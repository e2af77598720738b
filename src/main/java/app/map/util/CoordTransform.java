/*
 * Offsets a latitude/longitude pair by fixed amounts, moves to polar form, nudges radius and angle
 * by small sine and cosine terms, and converts back.
 */
package app.map.util;

/**
 * 坐标转换工具类
 */
public class CoordTransform {

    /**
     * 坐标转换
     */
    public static double xPi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * @return 长度为 2 的数组：[0] 为 x，[1] 为 y
     */
    public static double[] transform(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        // Index 0 takes the sine term and index 1 the cosine term.
        double res_x = z * Math.sin(theta);
        double res_y = z * Math.cos(theta);
        double[] latlng = new double[2];
        latlng[0] = res_x;
        latlng[1] = res_y;
        return latlng;
    }
}

/*
 * Checks two coordinate helpers against formulas written out in the test itself. The first test
 * runs the forward GCJ02 to BD09 formula on one point and pins the result near (116.404, 39.915).
 * It then expects CoordTransform.transform to map that point back within 2e-6 degrees. The second
 * test recomputes MercatorConverter.convert output for two latitude bands, then checks sign
 * symmetry, longitude wrap and the high-latitude limit by comparing whole result maps.
 */
package app.map.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Map;

public class CoordConvertTest {

    /** BD09 -> GCJ02 must undo the published GCJ02 -> BD09 formula, written out here. */
    @Test
    public void transformUndoesGcjToBd() {
        double gcjLat = 39.90865673957631, gcjLng = 116.39762729119315;
        // k is π·3000/180 ≈ 52.36, the factor applied to the degree values inside the sine and
        // cosine perturbation terms.
        double k = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * k);
        double t = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * k);
        double bdLng = z * Math.cos(t) + 0.0065, bdLat = z * Math.sin(t) + 0.006;
        // These two asserts fix the BD09 input that the inverse will see: within 1e-5, the
        // computed point must land on 116.404, 39.915.
        assertEquals(116.404, bdLng, 1e-5);
        assertEquals(39.915, bdLat, 1e-5);

        // Arguments go latitude first, and the result array holds latitude at index 0 and
        // longitude at index 1.
        double[] r = CoordTransform.transform(bdLat, bdLng);
        assertEquals(gcjLat, r[0], 2e-6);
        assertEquals(gcjLng, r[1], 2e-6);
    }

    @Test
    public void mercatorBandsSignsWrapAndClamp() {
        // Equator band: x is 111320.70207 m per degree, y the band's constant term.
        Map<String, Double> eq = MercatorConverter.convert(100.0, 0.0);
        // At 100° longitude: 111320.7020701615 × 100 − 0.00032 ≈ 11132070.20669 metres.
        assertEquals(-0.0003218135878613132 + 111320.7020701615 * 100, eq.get("x"), 1e-6);
        // At latitude 0 every power term of the band polynomial vanishes, leaving only the
        // constant.
        assertEquals(0.00369383431289, eq.get("y"), 1e-9);

        // 30-45 degree band, polynomial in lat / 37.5.
        double c = 39.915 / 37.5;
        double y = 51751.86112841131 + 3796837.749470245 * c + 992013.7397791013 * c * c
                - 1221952.21711287 * Math.pow(c, 3) + 1340652.697009075 * Math.pow(c, 4)
                - 620943.6990984312 * Math.pow(c, 5) + 144416.9293806241 * Math.pow(c, 6);
        Map<String, Double> bj = MercatorConverter.convert(116.404, 39.915);
        assertEquals(0.00220636496208 + 111320.7020209128 * 116.404, bj.get("x"), 1e-6);
        assertEquals(y, bj.get("y"), 1e-6);

        // Negating the longitude negates x only, and negating the latitude (third assert) negates
        // y only, so each axis follows the sign of its own input.
        Map<String, Double> west = MercatorConverter.convert(-116.404, 39.915);
        assertEquals(-bj.get("x"), west.get("x"), 1e-6);
        assertEquals(bj.get("y"), west.get("y"), 1e-6);
        assertEquals(-bj.get("y"), MercatorConverter.convert(116.404, -39.915).get("y"), 1e-6);
        // Map equality compares the Double values exactly, so -170 and 190 (its value plus 360)
        // must give identical numbers.
        assertEquals(MercatorConverter.convert(-170.0, 10.0), MercatorConverter.convert(190.0, 10.0));
        // Latitudes 74 and 85 give exactly the same output, so latitudes above that point are not
        // told apart.
        assertEquals(MercatorConverter.convert(20.0, 74.0), MercatorConverter.convert(20.0, 85.0));
    }
}

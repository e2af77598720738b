/*
 * Prepares a located device for search tests and reads a ListView's rows through its adapter,
 * without needing the list to be laid out. locateInShenzhen grants both location permissions and
 * turns GPS on before StartFlow.setLocation posts the fix. names() builds each row with row() and
 * reads the text of that row's R.id.text_name.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jiejieliu.gaoqingdaohang.R;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Place-search tests: a located device and the rows of a result list. */
public final class SearchScreens {
    private SearchScreens() {
    }

    /** Location granted, GPS on and a fix at Shenzhen's civic centre (WGS84). */
    public static void locateInShenzhen() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        StartFlow.setLocation();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view at position, laid out by the list's adapter. */
    public static View row(ListView list, int position) {
        // The convertView is null, so the adapter inflates a fresh row; this lets rows that are
        // off screen, or not yet laid out, be read too.
        return list.getAdapter().getView(position, null, list);
    }

    /** Names shown by the list's rows, in order. */
    public static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A row without a TextView under R.id.text_name makes this throw a
            // NullPointerException or a ClassCastException.
            out.add(((TextView) row(list, i).findViewById(R.id.text_name)).getText().toString());
        }
        return out;
    }
}

/*
 * Checks, under Robolectric, that each home button starts the right activity, that the WebApps
 * intent carries the site address and app name, and that the Talaei dialog shows reshaped texts
 * and closes from its own button.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.aminb.esptravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own fully created
     * activity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns the next intent Robolectric recorded as started, so each click must be read once, in
     * order, before the next click.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void buttonsStartEachScreen() {
        assertEquals(Sokhanan.class.getName(), click(R.id.sokhanan).getComponent().getClassName());
        assertEquals(Zekr.class.getName(), click(R.id.zekr).getComponent().getClassName());
        Intent site = click(R.id.webapps);
        assertEquals(WebApps.class.getName(), site.getComponent().getClassName());
        assertEquals(main.getString(R.string.siteurl), site.getStringExtra("siteurl"));
        assertEquals(main.getString(R.string.app_name), site.getStringExtra("appname"));
    }

    @Test
    public void talaeiShowsReshapedTextsAndOkDismisses() {
        main.findViewById(R.id.talaei).performClick();
        Dialog talaei = ShadowDialog.getLatestDialog();
        assertTrue(talaei instanceof Talaei && talaei.isShowing());
        // The dialog is expected to hold the reshaped forms, so comparing against the raw Persian
        // text would fail.
        assertEquals(PersianReshape.reshape("لطفا نسخه کامل را خریداری کنید"),
                ((TextView) talaei.findViewById(R.id.please)).getText().toString());
        assertEquals(PersianReshape.reshape(main.getString(R.string.tozihat_talaei)),
                ((TextView) talaei.findViewById(R.id.txt_dia)).getText().toString());
        talaei.findViewById(R.id.comente).performClick();
        assertFalse(talaei.isShowing());
    }
}

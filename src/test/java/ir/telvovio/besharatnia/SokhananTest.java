/*
 * Checks, under Robolectric, that Sokhanan shows entries from the hadis and sokhan arrays, that
 * sharing starts a chooser wrapping a send intent with the shown hadis, that exit finishes the
 * activity, and that TextViewPlus reports whether a font asset loaded.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.aminb.esptravel.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SokhananTest {
    private final Sokhanan sokhanan = Robolectric.buildActivity(Sokhanan.class).setup().get();

    private String shown(int id) {
        return ((TextView) sokhanan.findViewById(id)).getText().toString();
    }

    @Test
    public void showsRandomHadisAndSokhanAndSharesTheHadis() {
        // Membership is checked rather than a fixed value because the shown entries are picked at
        // random.
        assertTrue(Arrays.asList(sokhanan.getResources().getStringArray(R.array.hadis)).contains(shown(R.id.textView1)));
        assertTrue(Arrays.asList(sokhanan.getResources().getStringArray(R.array.sokhan)).contains(shown(R.id.textView2)));
        sokhanan.findViewById(R.id.shareh).performClick();
        Intent chooser = shadowOf(sokhanan).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shown(R.id.textView1), send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(sokhanan.isFinishing());
        sokhanan.findViewById(R.id.exit).performClick();
        assertTrue(sokhanan.isFinishing());
    }

    @Test
    public void textViewPlusRefusesAMissingFont() {
        TextViewPlus view = (TextViewPlus) sokhanan.findViewById(R.id.textView1);
        // setCustomFont returns true for a font asset shipped with the app and false for a missing
        // path.
        assertTrue(view.setCustomFont(sokhanan, "font/DroidNaskh-Regular.ttf"));
        assertFalse(view.setCustomFont(sokhanan, "font/missing.ttf"));
    }
}

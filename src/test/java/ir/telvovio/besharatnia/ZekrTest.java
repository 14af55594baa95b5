/*
 * Checks, under Robolectric, that each btn1 click raises the shown count, that reset sets it back
 * to 0, and that the day text matches the zekr for the current weekday.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.aminb.esptravel.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZekrTest {
    // indexed by Calendar.DAY_OF_WEEK, Sunday first
    private static final String[] ZEKR = {"", "یا ذوالجلال و الاکرام", "یا قاضی الحاجات", "یا الرحمن الراحمین",
            "یا حی  یا قیوم", "لا اله الا الله الملک الحق المبین", "اللهم صل علی محمد و آل  محمد", "یا رب العالمین"};

    @Test
    public void countsResetsAndShowsTodaysZekr() {
        Zekr zekr = Robolectric.buildActivity(Zekr.class).setup().get();
        TextView count = (TextView) zekr.findViewById(R.id.txt_textTwo);
        zekr.findViewById(R.id.btn1).performClick();
        zekr.findViewById(R.id.btn1).performClick();
        assertEquals("2", count.getText().toString());
        zekr.findViewById(R.id.reset).performClick();
        assertEquals("0", count.getText().toString());
        // The weekday comes from the clock when the test runs, so each entry is checked only on
        // its own day.
        String day = ZEKR[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)];
        assertEquals(day, ((TextView) zekr.findViewById(R.id.day)).getText().toString());
    }
}

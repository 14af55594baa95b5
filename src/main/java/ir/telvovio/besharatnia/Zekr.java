/*
 * Tap counter screen: the floating button increments a counter shown in a text view, and the reset
 * button sets it back to zero. A label shows a fixed phrase picked by the current day of the week.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aminb.esptravel.R;

import java.util.Calendar;

public class Zekr extends Activity {
    /**
     * Set to 0 in every onCreate, so the count is not kept when the activity is recreated.
     */
    int counter;
    TextView tView;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// No Title bar
        setContentView(R.layout.zekr);
        counter = 0;
        final TextView tView = (TextView) findViewById(R.id.txt_textTwo);
        final FloatingActionButton incrementButton = (FloatingActionButton) findViewById(R.id.btn1);

        final Button reset = (Button) findViewById(R.id.reset);
        incrementButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // Pre-increment updates the field before display, so starting from 0 the first tap
                // shows 1.
                tView.setText((++counter) + "");
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                counter = 0;
                TextView textView = (TextView)findViewById(R.id.txt_textTwo);
                // The format string has no specifier, so this always shows 0, matching the reset
                // counter.
                textView.setText(String.format("0", counter));

            }
        });

        final TextView name = (TextView)findViewById(R.id.day);
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK uses the device's default time zone and ranges over SUNDAY through SATURDAY;
        // all seven values have a case, so the label is always set.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SATURDAY:
                name.setText("یا رب العالمین");
                break;
            case Calendar.SUNDAY:
                name.setText("یا ذوالجلال و الاکرام");
                break;
            case Calendar.MONDAY:
                name.setText("یا قاضی الحاجات");
                break;
            case Calendar.TUESDAY:
                name.setText("یا الرحمن الراحمین");
                break;
            case Calendar.WEDNESDAY:
                name.setText("یا حی  یا قیوم");
                break;
            case Calendar.THURSDAY:
                name.setText("لا اله الا الله الملک الحق المبین");
                break;
            case Calendar.FRIDAY:
                name.setText("اللهم صل علی محمد و آل  محمد");
                break;
        }

    }
}

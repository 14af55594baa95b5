/*
 * Shows one randomly chosen entry from the hadis string array and one from the sokhan array in two
 * text views, with buttons to share either text through the system share chooser or to close the
 * screen. The picks are made once in onCreate, after the layout is set. So every new creation of
 * the activity, including one after a configuration change, may show different texts. The share
 * handlers read the views at click time, so they always send what is currently displayed.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aminb.esptravel.R;

import java.util.Random;

public class Sokhanan extends Activity {
    EditText etname,etext,shareh;
    String url;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sokhanan);
        // Kept final so the share listeners below can capture them.
        final TextView hadisView = (TextView) findViewById(R.id.textView1);
        final TextView sokhanView = (TextView) findViewById(R.id.textView2);
        // Both pickers look up their views with findViewById, so they must run after
        // setContentView.
        RandomHadis();
        RandomSokhan();
        Button Exit = (Button) findViewById(R.id.exit);
        Button ShareH = (Button) findViewById(R.id.shareh);
        Button ShareS = (Button) findViewById(R.id.shares);
        Exit.setText(getResources().getString(R.string.exit));
        ShareH.setText(getResources().getString(R.string.shareh));
        ShareS.setText(getResources().getString(R.string.shares));

        ShareH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareH = new Intent(Intent.ACTION_SEND);
                shareH.setType("text/plain");
                shareH.putExtra(Intent.EXTRA_SUBJECT, "   ");
                shareH.putExtra(Intent.EXTRA_TEXT, hadisView.getText().toString());
                startActivity(Intent.createChooser(shareH,PersianReshape.reshape(" ارسال حدیث به...")));

            }
        });
        ShareS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareS = new Intent(Intent.ACTION_SEND);
                shareS.setType("text/plain");
                shareS.putExtra(Intent.EXTRA_SUBJECT, "   ");
                shareS.putExtra(Intent.EXTRA_TEXT, sokhanView.getText().toString());
                startActivity(Intent.createChooser(shareS,PersianReshape.reshape("ارسال سخن به...")));

            }

        });
        Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void RandomHadis() {
        final String[] hadis;
        Resources res = getResources();
        hadis = res.getStringArray(R.array.hadis);
        Random rand = new Random();
        // nextInt(length) gives 0 to length-1, e.g. 0 to 9 for ten entries; an empty array makes
        // nextInt throw IllegalArgumentException.
        int index = rand.nextInt(hadis.length);
        TextView tv = (TextView) findViewById(R.id.textView1);
        tv.setText(hadis[index]);

    }

    private void RandomSokhan() {
        final String[] sokhan;
        Resources res = getResources();
        sokhan = res.getStringArray(R.array.sokhan);
        Random rand = new Random();
        int index = rand.nextInt(sokhan.length);
        TextView tv = (TextView) findViewById(R.id.textView2);
        tv.setText(sokhan[index]);
    }


    /**
     * Builds the message from the name field, a newline, a fixed label and the text field, then
     * opens the SMS app prefilled through an smsto: URI and the sms_body extra; sending is left to
     * the user.
     */
    protected void sendText() {
        String toNumber = "09000000000";
        String msg=etname.getText().toString()+"\n"+" برنامه سیک زندگی"+"  :"+etext.getText().toString();
        Uri uri= Uri.parse("smsto:"+toNumber);
        Intent i=new Intent(Intent.ACTION_SENDTO, uri);
        i.putExtra("sms_body",msg);
        startActivity(i);
    }
}

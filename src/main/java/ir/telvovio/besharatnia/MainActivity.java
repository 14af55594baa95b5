/*
 * Home screen whose four buttons share one click handler: it opens Sokhanan or Zekr, opens WebApps
 * with the site address and app name as extras, or shows a Talaei dialog over this activity.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aminb.esptravel.R;

public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Each id registered here needs a matching case in onClick, or its click does nothing.
        findViewById(R.id.sokhanan).setOnClickListener(this);
        findViewById(R.id.zekr).setOnClickListener(this);
        findViewById(R.id.webapps).setOnClickListener(this);
        findViewById(R.id.talaei).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sokhanan:
                startActivity(new Intent(this, Sokhanan.class));
                break;
            case R.id.zekr:
                startActivity(new Intent(this, Zekr.class));
                break;
            case R.id.webapps:
                Intent site = new Intent(this, WebApps.class);
                // MainActivityTest checks these two extra keys by name, so renaming one here means
                // changing the test too.
                site.putExtra("siteurl", getResources().getString(R.string.siteurl));
                site.putExtra("appname", getResources().getString(R.string.app_name));
                startActivity(site);
                break;
            case R.id.talaei:
                new Talaei(this).show();
                break;
        }
    }
}

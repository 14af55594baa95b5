/*
 * Dialog attached to an activity that shows a fixed heading, a description from the tozihat_talaei
 * string resource and one button, all in a font chosen from preferences. Tapping the button, or
 * any view wired to this listener, dismisses it.
 */
package ir.telvovio.besharatnia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.aminb.esptravel.R;

@SuppressLint("Instantiatable")
public class Talaei extends Dialog implements android.view.View.OnClickListener {

    /**
     * Host activity; supplies the resources, assets and application context the dialog reads.
     */
    public Activity c;
    public Dialog d;
    public Button com;
    Typeface typeface;
    SharedPreferences prefs;

    @SuppressLint("Instantiatable")
    public Talaei(Activity a) {
        super(a);

        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        com = (Button) findViewById(R.id.comente);
        final TextView txt_diag = (TextView) findViewById(R.id.txt_dia);
        final TextView name = (TextView)findViewById(R.id.please);
        com.setOnClickListener(this);
        name.setText(PersianReshape.reshape("لطفا نسخه کامل را خریداری کنید"));
        txt_diag.setText(PersianReshape.reshape(c.getResources().getString(R.string.tozihat_talaei)));
        // Must run before the setTypeface calls below, which would otherwise receive the
        // still-null typeface field.
        getFont();
        com.setText(PersianReshape.reshape("خب"));
        com.setTypeface(typeface);
        name.setTypeface(typeface);
        txt_diag.setTypeface(typeface);

    }

    private void getFont() {
        prefs = PreferenceManager.getDefaultSharedPreferences(c.getApplicationContext());
        // The font asset path comes from the "font" preference, falling back to the bundled
        // bkamranb file when unset; a path with no matching asset makes createFromAsset throw.
        String fontName = prefs.getString("font", "font/bkamranb.TTF");
        typeface =  Typeface.createFromAsset(c.getAssets(), fontName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comente:
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }
}

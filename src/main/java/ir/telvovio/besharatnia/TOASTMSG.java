/*
 * Shows a long-duration toast with a custom layout, whose text is passed through PersianReshape
 * and drawn in a font loaded from the app's assets.
 */
package ir.telvovio.besharatnia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aminb.esptravel.R;

public class TOASTMSG{
    Boolean show;
    /**
     * The toast is shown inside this call and the method always returns null, so callers rely only
     * on the side effect.
     */
    public Toast SHOW(Context con,String txt) {
        LayoutInflater inflater = LayoutInflater.from(con);
        View customToastroot =  inflater.inflate(R.layout.helptoast, null);
        Toast customtoast = new Toast(con);
        TextView txt_toast = (TextView) customToastroot.findViewById(R.id.toasttx);
        txt_toast.setText(PersianReshape.reshape(txt));
        Typeface t = Typeface.createFromAsset(con.getAssets(), "font/DroidNaskh-Regular.ttf");
        txt_toast.setTypeface(t);
        customtoast.setView(customToastroot);
        customtoast.setDuration(Toast.LENGTH_LONG);
        customtoast.show();
        return null;
    }
}

/*
 * Full-screen browser for a page chosen by the siteurl extra, with handling for downloads started
 * from that page. Each download asks the user to choose between two paths. One is an in-app
 * download through DownloadManager, saved as the appname extra plus .apk in the public Downloads
 * folder and opened with an installer chooser when it completes. The other hands the URL to
 * another app. The completion receiver is kept in a field so it is unregistered either when it
 * fires or in onDestroy, whichever comes first; without a network a blocking dialog offers only to
 * close the screen.
 */
package ir.telvovio.besharatnia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.aminb.esptravel.R;

import java.io.File;

import paysite.MyProgressDialog;

public class WebApps extends Activity {
    private WebView webView;
    /**
     * Non-null only while an in-app download is pending. It is cleared when the receiver
     * unregisters itself, so onDestroy does not unregister it a second time, which would throw
     * IllegalArgumentException.
     */
    private BroadcastReceiver onComplete;

    /**
     * Back steps through the web view's history first and only leaves the activity when there is
     * none.
     */
    public void onBackPressed() {
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
    protected void onDestroy() {
        if (onComplete != null) unregisterReceiver(onComplete);
        super.onDestroy();
    }
    public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// No Title bar
        setContentView(R.layout.site);
        Bundle extras = getIntent().getExtras();
        // Without extras the layout is shown but nothing is configured or loaded.
        if(extras != null)
        {
            final String siteurl = extras.getString("siteurl");
            final String appnames = extras.getString("appname");
            // The siteurl extra becomes the p query parameter, e.g. 12 gives ?p=12 at the end of
            // the link.
            String link = "https://site.example/?p="+ siteurl;
            webView=(WebView)findViewById(R.id.myWebViewSite);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Any link the page turns into a download lands here instead of being fetched; url is
            // final so the nested listeners and the receiver can capture it.
            webView.setDownloadListener(new DownloadListener() {
                                            @Override
                                            public void onDownloadStart(final String url, String userAgent,
                                                                        String contentDisposition, String mimeType,
                                                                        final long contentLength) {
                                                AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(WebApps.this);
                                                downloadBuilder.setMessage("دانلود برنامه انجام شود با");
                                                downloadBuilder.setIcon(R.drawable.tips);
                                                downloadBuilder.setNegativeButton("دانلودرداخلی", new DialogInterface.OnClickListener() {
                                                    @SuppressLint("NewApi")
                                                    public void onClick(DialogInterface arg0, int arg1) {
                                                        // Without storage permission this tap does not
                                                        // download. On Android 6.0 and later it requests the
                                                        // permission with request code 112, and on every
                                                        // version a toast asks the user to grant it first,
                                                        // so the user has to choose the download again.
                                                        if ( ActivityCompat.checkSelfPermission(WebApps.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                                           if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                                            WebApps.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                           112);
                                                           }
                                                            new TOASTMSG().SHOW(getApplicationContext(),"جهت دانلودابتدا مجازاست رو بزن");
                                                        } else {
                                                            // The destination is the public Downloads folder
                                                            // plus the appname extra and .apk, e.g. appname Foo
                                                            // gives .../Download/Foo.apk; the same file uri
                                                            // serves as the download target and as the data of
                                                            // the install intent.
                                                            String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
                                                            String filename = appnames + ".apk";
                                                                final String des = directory + filename;
                                                                final Uri uri = Uri.parse("file://" + des);
                                                                final File file = new File(des);
                                                                if (file.exists()) file.delete();
                                                            final DownloadManager.Request objRequest = new DownloadManager.Request(Uri.parse(url));
                                                            objRequest.setDescription("درپوشه Downloadذخیره میشود.");
                                                            objRequest.setTitle("دانلود" + appnames);

                                                            Toast.makeText(getApplicationContext(), "دانلود برنامه آغازشد.", Toast.LENGTH_SHORT).show();

                                                            objRequest.setDestinationUri(uri);
                                                            final DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                                            // enqueue returns the id later used to ask
                                                            // DownloadManager for the finished file's MIME type.
                                                            final long downloadId = manager.enqueue(objRequest);
                                                            // Registered for every ACTION_DOWNLOAD_COMPLETE
                                                            // broadcast; the handler uses the uri and downloadId
                                                            // captured here, offers an installer chooser titled
                                                            // with the app name, then unregisters itself and
                                                            // closes the activity.
                                                            onComplete = new BroadcastReceiver() {
                                                                public void onReceive(Context ctxt, Intent intent) {

                                                                    Intent install = new Intent(Intent.ACTION_VIEW);

                                                                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                    install.setDataAndType(uri, manager.getMimeTypeForDownloadedFile(downloadId));
                                                                    WebApps.this.startActivity(Intent.createChooser(install, appnames));
                                                                    Toast.makeText(getApplicationContext(), "درپوشه Download ذخیره شده است .", Toast.LENGTH_LONG).show();


                                                                    // Unregistering here and nulling the field, in this
                                                                    // order, keeps onDestroy from unregistering the same
                                                                    // receiver again.
                                                                    unregisterReceiver(this);
                                                                    onComplete = null;
                                                                    finish();
                                                                }
                                                            };
                                                            registerReceiver(onComplete,
                                                                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                        }

                                                    }
                                                });
                                                // This choice skips DownloadManager and hands the
                                                // download URL to whatever app handles ACTION_VIEW
                                                // for it.
                                                downloadBuilder.setPositiveButton("دیگربرنامه ها", new DialogInterface.OnClickListener() {
                                                    @SuppressLint("NewApi")
                                                    public void onClick(DialogInterface arg0, int arg1) {
                                                        DownloadManager.Request lets = new DownloadManager.Request(Uri.parse(url));
                                                        final Intent i = new Intent(Intent.ACTION_VIEW);
                                                        i.setData(Uri.parse(url));
                                                        WebApps.this.startActivity(i);
                                                    }
                                                });
                                                downloadBuilder.show();
                                            }

                                        });

            ConnectivityManager cma = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo ni = cma.getActiveNetworkInfo();
            // A null active network info means no default network is connected.
            if (ni == null) {

                // Cached copies are preferred while offline. The dialog cannot be dismissed by
                // back or an outside touch, and its only button closes the activity, so the page
                // still loads behind it until then.
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                AlertDialog.Builder offlineBuilder = new AlertDialog.Builder(this);
                offlineBuilder.setTitle("اینترنت نداری؟!");

                offlineBuilder.setMessage("جهت نمایش این برنامه وسایربرنامه ها، ابتدا به اینترنت متصل بشید. ");
                offlineBuilder.setCancelable(false);
                offlineBuilder.setIcon(R.drawable.tips);
                offlineBuilder.setNegativeButton("خب", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, final int id) {
                        dialog.cancel();
                        finish();
                    }
                });
                AlertDialog offlineDialog = offlineBuilder.create();
                offlineDialog.show();
                    }
            // Keeps navigation inside this web view and shows one progress dialog per load. The
            // null checks stop a second dialog when onPageStarted fires again, e.g. on a redirect,
            // and stop closing one twice.
            webView.setWebViewClient(new WebViewClient() {
                MyProgressDialog myProgressDialog = null;

                // Returning true after loading the URL itself tells the WebView the navigation is
                // already handled.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    if (myProgressDialog == null) {
                        myProgressDialog = new MyProgressDialog(WebApps.this,"درحال بارگذاری \n کمی صبرکنید.");
                        myProgressDialog.showProgress();
                    }
                }
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (myProgressDialog != null) {
                        myProgressDialog.closeProgress();
                        myProgressDialog = null;
                    }
                }
            });
            // Loaded last so the download listener and the client are in place for the first page.
            webView.loadUrl(link);
        }
    }
}

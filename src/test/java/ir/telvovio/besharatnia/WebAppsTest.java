/*
 * Checks, under Robolectric, how WebApps loads its page with a progress dialog, keeps links and
 * back presses inside the WebView, closes when offline, and handles a download link: enqueued and
 * then offered for install, refused for lack of permission, or opened in another app. Each test
 * starts the screen with the same fixed extras. Download tests raise the alert by firing the
 * WebView's download listener directly. The install test swaps in a DownloadManager shadow that
 * reports an apk media type for the finished file.
 */
package ir.telvovio.besharatnia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.aminb.esptravel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebAppsTest {
    private static final String APK = "http://site.example/app.apk";
    /**
     * Shared application context; system services are taken from it both to prepare state and to
     * check it afterwards.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // Robolectric's DownloadManager keeps no media type: this one answers the type of an apk
    @Implements(DownloadManager.class)
    public static class ShadowApkDownloads extends ShadowDownloadManager {
        @Implementation
        protected String getMimeTypeForDownloadedFile(long id) {
            return "application/vnd.android.package-archive";
        }
    }

    private WebApps start() {
        Intent intent = new Intent(app, WebApps.class).putExtra("siteurl", "7").putExtra("appname", "app");
        return Robolectric.buildActivity(WebApps.class, intent).setup().get();
    }

    private AlertDialog downloadDialog(WebApps site) {
        // Only the url matters here; the user agent, disposition and media type are empty and the
        // length is 1.
        shadowOf((WebView) site.findViewById(R.id.myWebViewSite)).getDownloadListener().onDownloadStart(APK, "", "", "", 1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs work the click posted, so the asserts see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePageWithAProgressDialogAndKeepsLinksInside() {
        WebApps site = start();
        WebView webView = (WebView) site.findViewById(R.id.myWebViewSite);
        assertEquals("https://site.example/?p=7", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // onPageStarted must show a ProgressDialog and onPageFinished must dismiss it.
        client.onPageStarted(webView, "https://site.example/?p=7", null);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        client.onPageFinished(webView, "https://site.example/?p=7");
        assertFalse(progress.isShowing());
        // Returning true, with the new address then loaded in the same WebView, means links stay
        // inside the screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://site.example/?p=8"));
        assertEquals("https://site.example/?p=8", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("https://site.example/?p=7");
        shadowOf(webView).pushEntryToHistory("https://site.example/?p=8");
        // With two faked history entries the first back press goes back in the WebView; the test
        // expects the second press to finish the screen.
        site.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(site.isFinishing());
        site.onBackPressed();
        assertTrue(site.isFinishing());
    }

    @Test
    public void offlineDialogClosesTheScreen() {
        // With no active network an alert appears as the screen starts, and its negative button
        // must finish the activity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WebApps site = start();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());
        click(offline, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(site.isFinishing());
    }

    @Test
    @Config(shadows = ShadowApkDownloads.class)
    public void internalDownloadEnqueuesAndOpensTheInstallChooser() {
        // The storage permission is granted before start so the negative choice enqueues a
        // download instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebApps site = start();
        click(downloadDialog(site), AlertDialog.BUTTON_NEGATIVE);
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        // Sending the completion broadcast and idling the looper must lead to a chooser being
        // started and the screen finishing.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(site).getNextStartedActivity().getAction());
        assertTrue(site.isFinishing());
    }

    @Test
    public void internalDownloadWithoutPermissionAsksForIt() {
        WebApps site = start();
        click(downloadDialog(site), AlertDialog.BUTTON_NEGATIVE);
        // Without the permission nothing is enqueued; a permission request is recorded and a
        // custom toast with reshaped text is shown.
        assertEquals(112, shadowOf(site).getLastRequestedPermission().requestCode);
        TextView toast = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttx);
        assertEquals(PersianReshape.reshape("جهت دانلودابتدا مجازاست رو بزن"), toast.getText().toString());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void otherAppsOpensTheLink() {
        WebApps site = start();
        // The positive button hands the file url to another app through a view intent.
        click(downloadDialog(site), AlertDialog.BUTTON_POSITIVE);
        Intent view = shadowOf(site).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(APK, view.getDataString());
    }
}

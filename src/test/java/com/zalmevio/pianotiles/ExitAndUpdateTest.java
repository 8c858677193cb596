/*
 * Robolectric tests of the two screens. startExit takes the list with consent stored, presses
 * back, and builds QuitActivity from the intent the list started. click taps a view and returns
 * the intent it started. The tests check the share, rate and update intents, whether each screen
 * finishes, and that the ad area follows AdLoader.failLoads.
 */
package com.zalmevio.pianotiles;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdLoader;
import com.zalmevio.pianotiles.pj.masks.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The exit screen, reached by back on the list, and the update screen. */
@RunWith(RobolectricTestRunner.class)
public class ExitAndUpdateTest {

    /**
     * Store details address for the app's package. It is expected as the share text suffix and as
     * the web fallback of rate and update.
     */
    static final String DETAILS = "https://play.google.com/store/apps/details?id=com.zalmevio.pianotiles.pj.masks";

    @After
    public void resetAds() {
        // The flag is static, so without this reset it would carry into later tests in the same
        // run.
        AdLoader.failLoads = false;
    }

    static QuitActivity startExit() {
        MainActivity list = ListScreenTest.startList().get();
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // Builds the exit screen from the intent the list started, so it gets the same extras.
        // idle then runs tasks queued during setup.
        QuitActivity exit = Robolectric.buildActivity(QuitActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ListScreenTest.idle();
        return exit;
    }

    /**
     * getNextStartedActivity consumes one recorded intent per call and gives null when the tap
     * started nothing.
     */
    static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void backStartsListShareSendsLinkQuitFinishes() {
        QuitActivity exit = startExit();
        // Back on the exit screen starts the list again and finishes the exit screen.
        exit.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());
        exit = startExit();
        Intent share = click(exit, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the app name followed directly by the address, with no separator
        // between them.
        assertEquals("Piano Tiles" + DETAILS, share.getStringExtra(Intent.EXTRA_TEXT));
        click(exit, R.id.quit);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void adAreaFollowsLoadResult() {
        assertEquals(View.VISIBLE, startExit().findViewById(R.id.iklannative).getVisibility());
        AdLoader.failLoads = true;
        // A second exit screen built after loads are set to fail hides the ad area.
        assertEquals(View.GONE, startExit().findViewById(R.id.iklannative).getVisibility());
    }

    @Test
    public void rateOpensStoreOrFallsBackToWeb() {
        QuitActivity exit = startExit();
        // Rate first sends a market details link for the running package. openStore with a query
        // gives a market search link instead.
        assertEquals("market://details?id=" + exit.getPackageName(), click(exit, R.id.rate).getDataString());
        exit.openStore("pub:Someone");
        assertEquals("market://search?q=pub:Someone", shadowOf(exit).getNextStartedActivity().getDataString());
        // With only a browser for the web page, market: links find no activity.
        shadowOf(exit.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that nothing resolves fails. The entry
        // registered here matches only the web details intent, so rate falls back to it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        shadowOf(exit.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(DETAILS)), browser);
        assertEquals(DETAILS, click(exit, R.id.rate).getDataString());
    }

    static UpdateActivity startUpdate(String extra) {
        // Puts the address under whichever key the caller names.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateActivity.class).putExtra(extra, "https://example.org/new");
        return Robolectric.buildActivity(UpdateActivity.class, start).setup().get();
    }

    @Test
    public void updateOpensLinkInStoreAppElseAnyViewer() {
        UpdateActivity update = startUpdate("other");
        Intent sent = click(update, R.id.update);
        // No store app is installed yet, so the intent names no package and any viewer may take
        // it. The screen stays open.
        assertNull(sent.getPackage());
        assertEquals(DETAILS, sent.getDataString());
        assertFalse(update.isFinishing());
        // Started with no extras at all, update still sends the details address.
        update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertEquals(DETAILS, click(update, R.id.update).getDataString());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(update.getPackageManager()).installPackage(store);
        // With the store package installed and the address under "link", the intent targets the
        // store package, carries that address, and the screen finishes.
        update = startUpdate("link");
        sent = click(update, R.id.update);
        assertEquals("com.android.vending", sent.getPackage());
        assertEquals("https://example.org/new", sent.getDataString());
        assertTrue(update.isFinishing());
    }
}

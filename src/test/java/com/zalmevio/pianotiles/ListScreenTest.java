/*
 * Robolectric tests driving MainActivity from a fresh start: the consent dialog, the song rows
 * with stored scores and stars, the spinning disc and ad area, Play opening GameActivity, and the
 * game's scoring and storage. Helpers start the list with consent stored, drain the main looper,
 * read row texts, and tap Play or board tiles. play(int) chains them to reach a running game for
 * the first listed song.
 */
package com.zalmevio.pianotiles;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.pianotiles.app.RawResources;
import com.zalmevio.pianotiles.animation.SpinAnimation;
import com.zalmevio.pianotiles.model.MusicItem;
import com.zalmevio.pianotiles.pj.masks.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The list screen from the app's start, and the game that its Play buttons open. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenTest {

    /**
     * The first listed song of the latest play(int) run. stored reads its keys.
     */
    MusicItem song;

    @After
    public void resetAds() {
        AdLoader.failLoads = false;
    }

    static void idle() {
        // Runs the tasks queued on the main looper now, so work posted during setup or taps is
        // done before assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A start with consent already stored. */
    static ActivityController<MainActivity> startList() {
        // Storing consent first means no consent dialog appears and the list is built at once.
        App.putBoolean("ads_consent", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int songId(MainActivity activity, int position) {
        return ((MusicItem) activity.musicAdapter.getItems().get(position)).id;
    }

    /** Taps Play on a row; returns the intent started, if any. */
    static Intent play(MainActivity activity, int position) {
        // getChildAt counts attached children, which matches the list position only while the
        // first row sits at the top.
        activity.binding.recyclerView.getChildAt(position).findViewById(R.id.play).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentAcceptBuildsListDeclineFinishes() {
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Declining finishes the activity and leaves binding null, so the list is never built.
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        assertTrue(declined.isFinishing());
        assertNull(declined.binding);
        MainActivity accepted = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.acceptButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(App.getBoolean("ads_consent", false));
        assertNotNull(accepted.binding);
        // Clears the recorded dialogs, so the null check below sees only what the consented start
        // shows.
        ShadowDialog.reset();
        assertNotNull(startList().get().binding);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rowsShowNumberTitleScoreAndStars() {
        List<Integer> ids = Arrays.asList(RawResources.ode_to_joy, RawResources.twinkle_twinkle_little_star, RawResources.frere_jacques);
        String[] titles = {"Ode To Joy", "Twinkle Twinkle Little Star", "Frere Jacques"};
        // A stored 5 is more than the three star images, so only three show filled, as filledStars
        // expects.
        int[] storedStars = {0, 2, 5};
        int[] filledStars = {0, 2, 3};
        for (int song = 0; song < 3; song++) {
            App.putInt("stars" + ids.get(song), storedStars[song]);
            // Each song's index doubles as its best score: 0, 1 and 2.
            App.putInt("best" + ids.get(song), song);
        }
        MainActivity activity = startList().get();
        for (int position = 0; position < 3; position++) {
            View row = activity.binding.recyclerView.getChildAt(position);
            // Rows may be ordered differently from ids, so each row's song is found by id before
            // its expected values are looked up.
            int song = ids.indexOf(songId(activity, position));
            // Numbers count from one. If position 0 held the second song, the text would read "1
            // Twinkle Twinkle Little Star Best Score: 1".
            assertEquals((position + 1) + " " + titles[song] + " Best Score: " + song,
                    text(row, R.id.numberText) + " " + text(row, R.id.titleText) + " " + text(row, R.id.bestScoreText));
            int filled = 0;
            for (int star : new int[] {R.id.firstStar, R.id.secondStar, R.id.thirdStar}) {
                ImageView view = row.findViewById(star);
                // A star counts as filled when its drawable was created from ic_star_fill.
                filled += shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill ? 1 : 0;
            }
            assertEquals(filledStars[song], filled);
        }
    }

    @Test
    public void scoreStoredWhilePausedShowsAfterResume() {
        ActivityController<MainActivity> controller = startList().pause();
        // Written while the list is paused, so the row must be refreshed on resume to show 12.
        App.putInt("best" + songId(controller.get(), 0), 12);
        controller.resume();
        idle();
        assertEquals("Best Score: 12", text(controller.get().binding.recyclerView.getChildAt(0), R.id.bestScoreText));
    }

    @Test
    public void discSpinsAndAdAreaFollowsLoadResult() {
        MainActivity activity = startList().get();
        assertTrue(activity.findViewById(R.id.image).getAnimation() instanceof SpinAnimation);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        // After a successful load the template holds exactly one child.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.my_template)).getChildCount());
        AdLoader.failLoads = true;
        assertEquals(View.GONE, startList().get().findViewById(R.id.ad_container).getVisibility());
    }

    @Test
    public void firstSongPlaysAtOnceOthersAskForVideoAd() {
        MainActivity activity = startList().get();
        Intent first = play(activity, 0);
        assertEquals(GameActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(songId(activity, 0), ((MusicItem) first.getParcelableExtra("music")).id);
        // Play on the second row starts nothing at once and shows a dialog instead.
        assertNull(play(activity, 1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("To continue you will watch a video ad", text(dialog.getWindow().getDecorView(), android.R.id.message));
        // The negative button dismisses the dialog, and nothing is started.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Asking again and pressing the positive button starts the game for the second song once
        // queued work runs.
        play(activity, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(songId(activity, 1), ((MusicItem) second.getParcelableExtra("music")).id);
    }

    /** Opens the first song's game from the list (songs last 60 s) and taps its black tiles. */
    GameActivity play(int rightTaps) {
        // Every media source reports a length of 60000 ms and no preparation delay, so the song
        // completes 60 s after it starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity list = startList().get();
        song = (MusicItem) list.musicAdapter.getItems().get(0);
        // Built from the intent that Play on the first row started, so the game gets that song's
        // extra.
        GameActivity game = Robolectric.buildActivity(GameActivity.class, play(list, 0)).setup().get();
        for (int i = 0; i < rightTaps; i++) {
            tap(game, true);
        }
        return game;
    }

    /** Taps the bottom row's black tile, or a white one. */
    static void tap(GameActivity game, boolean black) {
        // Child 3 is the bottom row, since the board has four rows.
        ViewGroup bottom = (ViewGroup) ((ViewGroup) game.findViewById(R.id.board)).getChildAt(3);
        int column = 0;
        // Scans for the first column of the wanted colour. Each row has exactly one black tile, so
        // both searches find a column.
        while ((((ColorDrawable) bottom.getChildAt(column).getBackground()).getColor() == Color.BLACK) != black) {
            column++;
        }
        bottom.getChildAt(column).performClick();
    }

    int stored(String key) {
        // Keys are the prefix plus the song's resource id, as the game stores them.
        return App.getInt(key + song.id, 0);
    }

    @Test
    public void rightTapsScoreWrongTapEndsGameAndKeepsBest() {
        // The first of twelve black taps starts the player, and the other eleven only add to the
        // score.
        GameActivity game = play(12);
        assertEquals(song.title, text(game.getWindow().getDecorView(), R.id.titleText));
        assertEquals("Score: 12", text(game.getWindow().getDecorView(), R.id.scoreText));
        ShadowMediaPlayer player = shadowOf(game.player);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        tap(game, false);
        assertTrue(game.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertEquals(12, stored("best"));
        // 12 / 10 gives 1 star.
        assertEquals(1, stored("stars"));
        // A later game that scores 3 gives 0 stars and a lower score, so the stored 12 and 1 stay.
        tap(play(3), false);
        assertEquals(12, stored("best"));
        assertEquals(1, stored("stars"));
    }

    @Test
    public void songEndEndsGameAndBackStoresNothing() {
        GameActivity game = play(2);
        // 61 s of looper time passes the end of the 60 s song. Its completion ends the game and
        // stores 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(game.isFinishing());
        assertEquals(2, stored("best"));
        game = play(5);
        // Back after 5 taps stores nothing, so best stays 2 even though 5 is higher.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertEquals(2, stored("best"));
    }
}

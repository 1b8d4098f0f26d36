/*
 * Shared Robolectric helpers for the screen tests. menu builds MainActivity, and next builds each
 * further screen from the Intent the previous activity actually started, so the component and
 * extras flow as they do in the app. click, pick and idle drive buttons, list items and the main
 * looper's clock; background, text and shown read back a view's state. lessons and lesson chain
 * these helpers to reach planing and start_lesson.
 */
package com.fenrinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Walks the app as a user does: each screen is built from the Intent the previous one started. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    @Before
    public void mediaInfo() {
        // Every media source reports a 1000 ms duration and no preparation delay, so MediaPlayer
        // and VideoView can prepare inside the tests.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Asserts that {@code from} started {@code screen} and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the Intent it returns, so each started screen can be
        // taken only once. A null here means nothing was started, and the test then fails on
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start, postCreate and resume, then makes the activity visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        click(from, button);
        return next(from, screen);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void idle(long ms) {
        // Moves the paused main looper's clock forward by ms and runs every Runnable posted within
        // that span; this is what makes timers and metronome beats fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int background(Activity activity, int id) {
        // Reports the drawable resource the background was created from, so button states are
        // compared by resource ID rather than by pixels.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static planing lessons() {
        return open(menu(), R.id.btn_lessons, planing.class);
    }

    /**
     * Calls the list's item-click listener directly, with a null row view and the position used as
     * both position and id.
     */
    static void pick(Activity activity, int list, int position) {
        ((ListView) activity.findViewById(list)).performItemClick(null, position, position);
    }

    /** Opens start_lesson from planing at a level (owned, if paid), lesson and step. */
    static start_lesson lesson(int level, int lesson, int step) {
        planing p = lessons();
        int[] levels = {R.id.btn_Level_0, R.id.btn_Level1, R.id.btn_Level2, R.id.btn_Level3, R.id.btn_Level4};
        click(p, levels[level]);
        if (level != 0) {
            // 7 is BillingResponse.ITEM_ALREADY_OWNED, which makes planing unlock the level just
            // chosen before a lesson is picked.
            p.onPurchasesUpdated(7, null);
        }
        // lesson and step are 1-based, so they are turned into 0-based list positions here.
        pick(p, R.id.ListView_Lesson, lesson - 1);
        pick(p, R.id.ListView_Lesson_Part, step - 1);
        return next(p, start_lesson.class);
    }
}

/*
 * Robolectric tests of the smaller screens: the menu, the language choice in settings, the rating
 * flow in takeem, the tempo and metronome of sheet, and the message screen. Each test starts from
 * the menu or from a lesson step through the Screens helpers. It then checks the Intents a screen
 * starts, the preferences it stores and the visible state of its views.
 */
package com.fenrinor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

public class ScreensTest extends Screens {
    /** Asserts that {@code from} opened one mail chooser to {@code address}, and nothing more. */
    static void mailed(Activity from, String address) {
        // Mail goes out through a chooser that wraps an ACTION_SEND Intent, so the mail Intent
        // itself is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[] {address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // A second started activity would mean the click also opened something else.
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void theMenuOpensLessonsSettingsAndRating() {
        MainActivity menu = menu();
        // open takes each started Intent off the queue, so one menu instance serves all three
        // buttons in turn.
        open(menu, R.id.btn_lessons, planing.class);
        open(menu, R.id.btn_settings, settings.class);
        open(menu, R.id.btn_takeem, takeem.class);
    }

    @Test
    public void aChosenLanguageIsStoredMarkedAndAppliedToTheMenu() {
        settings s = open(menu(), R.id.btn_settings, settings.class);
        click(s, R.id.btn_Ar);
        // The choice is stored under App_languege, the key MainActivity reads in onCreate.
        assertEquals("ar", s.sharedPreferences.getString("App_languege", ""));
        // The chosen language's button takes button_background_2_1, while the others keep
        // button_background_2.
        assertEquals(R.drawable.button_background_2_1, background(s, R.id.btn_Ar));
        assertEquals(R.drawable.button_background_2, background(s, R.id.btn_Fr));
        assertEquals("ar", text(s, R.id.textView4));
        // settings starts a fresh MainActivity, which applies the stored language before
        // inflating, so the lessons button shows the Arabic string.
        MainActivity arabic = next(s, MainActivity.class);
        assertEquals("الدروس", text(arabic, R.id.btn_lessons));

        s = open(arabic, R.id.btn_settings, settings.class);
        // A newly opened settings marks the stored language again, so the mark comes from the
        // preferences and not from the previous screen.
        assertEquals(R.drawable.button_background_2_1, background(s, R.id.btn_Ar));
        click(s, R.id.btn_Fr);
        assertEquals("fr", text(s, R.id.textView4));
        assertEquals("Leçons", text(next(s, MainActivity.class), R.id.btn_lessons));
        // A planing created after the switch also shows its level button in French.
        assertEquals("Niveau 1", text(lessons(), R.id.btn_Level1));
    }

    @Test
    public void settingsOpensMoreAppsAndOneMail() {
        settings s = open(menu(), R.id.btn_settings, settings.class);
        click(s, R.id.btn_boutique2);
        Intent store = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the developer-page path of the store address is checked, not its host or id.
        assertTrue(store.getDataString().contains("/store/apps/developer?id="));
        click(s, R.id.btn_mail3);
        mailed(s, "support@mail.example");
    }

    @Test
    public void aRatingLeadsToTheStoreOrToMail() {
        takeem high = open(menu(), R.id.btn_takeem, takeem.class);
        // A rating of 4 shows only the store button and hides the mail button and linearlayout. A
        // rating of 2, below, shows the mail button instead.
        click(high, R.id.btn_4);
        assertTrue(shown(high, R.id.btn_stor));
        assertFalse(shown(high, R.id.btn_mail));
        assertFalse(shown(high, R.id.linearlayout));
        click(high, R.id.btn_stor);
        Intent store = shadowOf(high).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The details path means the app's own store page is opened rather than the developer
        // page.
        assertTrue(store.getDataString().contains("/store/apps/details?id="));

        takeem low = open(menu(), R.id.btn_takeem, takeem.class);
        click(low, R.id.btn_2);
        assertTrue(shown(low, R.id.btn_mail));
        assertFalse(shown(low, R.id.btn_stor));
        click(low, R.id.btn_mail);
        mailed(low, "feedback@mail.example");
        click(low, R.id.btn_back);
        // Back finishes takeem without starting another screen.
        assertTrue(low.isFinishing());
    }

    @Test
    public void sheetTempoStaysWithin40And140AndItsMetronomeStartsAndStops() {
        // One click raises the starting tempo to 65. Twenty more stop at 140, and thirty decreases
        // stop at 40, so both ends are clamped.
        sheet s = open(lesson(0, 1, 2), R.id.btn_sheet, sheet.class);
        click(s, R.id.btn_tempo_increas);
        assertEquals("65", text(s, R.id.textView_tempo));
        for (int k = 0; k < 20; k++) click(s, R.id.btn_tempo_increas);
        assertEquals("140", text(s, R.id.textView_tempo));
        for (int k = 0; k < 30; k++) click(s, R.id.btn_tempo_decrease);
        assertEquals("40", text(s, R.id.textView_tempo));
        click(s, R.id.btn_Tempo_On);
        assertEquals("on", text(s, R.id.btn_Tempo_On));
        // Advancing the clock 1000 ms runs the metronome's posted beats, which play the tempo
        // sound through mySound1.
        idle(1000);
        assertTrue(shadowOf(s.mySound1).wasResourcePlayed(R.raw.tempo));
        click(s, R.id.btn_Tempo_On);
        // A second click stops the metronome and restores button_background_2_0. With the record
        // cleared, 5000 more ms produce no tempo sound, so no beat is left posted.
        assertEquals(R.drawable.button_background_2_0, background(s, R.id.btn_Tempo_On));
        shadowOf(s.mySound1).clearPlayed();
        idle(5000);
        assertFalse(shadowOf(s.mySound1).wasResourcePlayed(R.raw.tempo));
    }

    @Test
    public void theMessageScreenShowsItsMessageAndGoesBack() {
        planing p = lessons();
        // Calls planing's F_user_masseg directly and expects it to start massege_user.
        p.F_user_masseg();
        massege_user m = next(p, massege_user.class);
        assertEquals(m.getString(R.string.massege_user_text), text(m, R.id.textView_massege));
        click(m, R.id.btn_back);
        assertTrue(m.isFinishing());
    }
}

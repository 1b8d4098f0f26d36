/*
 * Robolectric tests of the lesson step screen start_lesson, reached through planing with
 * Screens.lesson. They cover a step's text, title and image, moving across lesson and level ends,
 * the metronome and its tempo range, and playing the step's sound and rhythm. They also cover
 * saving the position, zoom, the chronometer, the two video players, the keyboard's maqam and the
 * sheet image. Fields such as Lesson_number, i, i_max, mySound, mySong and timeWhenStopped are
 * read directly to check the screen's state.
 */
package com.fenrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class StartLessonTest extends Screens {
    /**
     * Returns the drawable resource an ImageView was given, so images are checked by resource ID.
     */
    static int image(android.app.Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aStepShowsItsTitleTextAndImageThenHeadingAndEnd() {
        start_lesson s = lesson(0, 1, 1);
        assertEquals("Step 1", text(s, R.id.textView_title));
        assertEquals("Text of step 0.1.1", text(s, R.id.textView));
        assertEquals("Lesson 0.1.1", text(s, R.id.textView_lesson));
        // The image resource name follows level, lesson and step, so level 0, lesson 1, step 1
        // gives image_0_1_1.
        assertEquals(R.drawable.image_0_1_1, image(s, R.id.imageView_central));
        // Back from step 1 shows the lesson heading in textView_i_02 instead of leaving the
        // lesson. Three next clicks from there reach the end text of lesson 0.1, which has i_max
        // 3, and hide the heading.
        click(s, R.id.btn_stepback);
        assertEquals("Lesson 0.1", text(s, R.id.textView_i_02));
        assertTrue(shown(s, R.id.textView_i_02));
        click(s, R.id.btn_stepnext);
        click(s, R.id.btn_stepnext);
        click(s, R.id.btn_stepnext);
        assertEquals(3, s.i_max);
        assertEquals("End of lesson 0.1", text(s, R.id.textView_i_0));
        assertFalse(shown(s, R.id.textView_i_02));
    }

    @Test
    public void nextAndBackCrossLessonsAndTheEndOfALevelGoesBackToPlaning() {
        start_lesson s = lesson(0, 1, 2);
        // Moving past a lesson boundary changes Lesson_number as well as i, in both directions:
        // forward it lands at i 0 of the next lesson, and back returns to i 2 of lesson 1.
        click(s, R.id.btn_stepnext);
        click(s, R.id.btn_stepnext);
        assertEquals(2, s.Lesson_number);
        assertEquals(0, s.i);
        click(s, R.id.btn_stepback);
        assertEquals(1, s.Lesson_number);
        assertEquals(2, s.i);

        // Lesson 10 step 6 is where level 0 ends. Two next clicks start planing again, while the
        // step screen stays on lesson 10, step 6 and its text instead of moving past the end.
        s = lesson(0, 10, 6);
        click(s, R.id.btn_stepnext);
        click(s, R.id.btn_stepnext);
        next(s, planing.class);
        assertEquals(10, s.Lesson_number);
        assertEquals(6, s.i);
        assertEquals("Text of step 0.10.6", text(s, R.id.textView));
    }

    @Test
    public void metronomeBeatsFlashesAndKeepsTheStepsTempoRange() {
        start_lesson s = lesson(0, 1, 1);
        // Turning the metronome on marks its button with button_background_2_3 and posts beats on
        // the main looper.
        click(s, R.id.btn_Tempo_On);
        assertEquals(R.drawable.button_background_2_3, background(s, R.id.btn_Tempo_On));
        // After 420 ms at least one beat has played the tempo sound and set btn_Tempo_On_0's
        // background to a solid colour.
        idle(420);
        assertTrue(shadowOf(s.mySound).wasResourcePlayed(R.raw.tempo));
        int flash = ((ColorDrawable) s.findViewById(R.id.btn_Tempo_On_0).getBackground()).getColor();
        assertEquals("the beat flashed", Color.rgb(254, 252, 227), flash);
        // Switching off has to cancel the posted beats: with the record cleared, 3000 ms pass
        // without a tempo sound.
        click(s, R.id.btn_Tempo_On);
        shadowOf(s.mySound).clearPlayed();
        idle(3000);
        assertFalse(shadowOf(s.mySound).wasResourcePlayed(R.raw.tempo));
        // Ten clicks each way end at 80 and then at 50, the bounds this test expects for a step's
        // tempo, unlike sheet's 40 to 140.
        for (int k = 0; k < 10; k++) click(s, R.id.btn_tempo_increas);
        assertEquals("80", text(s, R.id.textView_tempo));
        for (int k = 0; k < 10; k++) click(s, R.id.btn_tempo_decrease);
        assertEquals("50", text(s, R.id.textView_tempo));
    }

    @Test
    public void playAndPauseTheStepsSoundAndARhythmRestartsAtANewTempo() {
        start_lesson s = lesson(0, 1, 1);
        assertTrue(shown(s, R.id.btn_Play));
        // Play starts mySong looping and swaps btn_Play for btn_Pause; Pause undoes both.
        click(s, R.id.btn_Play);
        assertTrue(s.mySong.isPlaying());
        assertTrue(s.mySong.isLooping());
        assertTrue(shown(s, R.id.btn_Pause));
        click(s, R.id.btn_Pause);
        assertFalse(s.mySong.isPlaying());
        assertTrue(shown(s, R.id.btn_Play));
        // A tempo change while paused must not restart the rhythm, so after 1000 ms no dum sound
        // has played.
        click(s, R.id.btn_tempo_increas);
        idle(1000);
        assertFalse("paused stays paused", shadowOf(s.mySound).wasResourcePlayed(R.raw.dum));
        click(s, R.id.btn_Play);
        // A tempo change while playing stops mySong at once. Within 1000 ms the maksoum rhythm
        // restarts from its dum beat at the new tempo of 70.
        click(s, R.id.btn_tempo_increas);
        assertEquals("70", text(s, R.id.textView_tempo));
        assertFalse(s.mySong.isPlaying());
        assertFalse(shadowOf(s.mySound).wasResourcePlayed(R.raw.dum));
        idle(1000);
        assertTrue("maksoum restarts on Dum", shadowOf(s.mySound).wasResourcePlayed(R.raw.dum));

        MediaPlayer song = s.mySong;
        // Moving to another step releases the old MediaPlayer, leaving it in the END state.
        click(s, R.id.btn_stepnext);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());

        // A start_lesson built with no Intent from planing still opens. After Play, pausing and
        // resuming the screen leaves the sound paused, so a later tempo change starts no rhythm.
        ActivityController<start_lesson> screen = Robolectric.buildActivity(start_lesson.class).setup();
        s = screen.get();
        click(s, R.id.btn_Play);
        screen.pause().resume();
        click(s, R.id.btn_tempo_increas);
        idle(1000);
        assertFalse("left and back, still paused", shadowOf(s.mySound).wasResourcePlayed(R.raw.dum));
        song = s.mySong;
        // Destroying the screen releases mySong.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(song).getState());
    }

    @Test
    public void savePositionZoomAndTimer() {
        start_lesson s = lesson(0, 1, 2);
        // Saving shows an Arabic toast and stores level 0, lesson 1, step 2, which
        // btn_lesson_Saved in a new planing then opens.
        click(s, R.id.btn_Save_level);
        assertEquals("تم حفظ الدرس الحالي", ShadowToast.getTextOfLatestToast());
        planing p = lessons();
        click(p, R.id.btn_lesson_Saved);
        start_lesson saved = next(p, start_lesson.class);
        assertEquals(1, saved.Lesson_number);
        assertEquals(2, saved.i);

        // Zoom swaps imageView_central for imageView_central_zoom and shows linear_layout; a
        // second click brings back the image and the text.
        click(s, R.id.btn_image_zoom);
        assertTrue(shown(s, R.id.imageView_central_zoom));
        assertFalse(shown(s, R.id.imageView_central));
        assertTrue(shown(s, R.id.linear_layout));
        click(s, R.id.btn_image_zoom);
        assertFalse(shown(s, R.id.imageView_central_zoom));
        assertTrue(shown(s, R.id.textView));

        // started is read before the click, so it is the same instant as the chronometer's base;
        // the clock moves only through idle.
        long started = SystemClock.elapsedRealtime();
        click(s, R.id.btn_Start_timer);
        assertEquals(R.drawable.button_background_2_3, background(s, R.id.btn_Start_timer));
        idle(3000);
        click(s, R.id.btn_Start_timer);
        // Stopping stores timeWhenStopped as base minus now, a negative number. After 3000 idle ms
        // it is at most -3000, and it equals started minus now.
        assertEquals(started - SystemClock.elapsedRealtime(), s.timeWhenStopped);
        assertTrue(s.timeWhenStopped <= -3000);
        // Zero resets timeWhenStopped to 0 and the chronometer's base to the current clock.
        click(s, R.id.btn_Zero_timer);
        assertEquals(0, s.timeWhenStopped);
        assertEquals(SystemClock.elapsedRealtime(), ((android.widget.Chronometer) s.findViewById(R.id.chronometer)).getBase());
    }

    @Test
    public void videoOpensTheLocalOrTheWebPlayer() {
        start_lesson s = lesson(0, 1, 2);
        vido_vew v = open(s, R.id.btn_Video, vido_vew.class);
        ShadowVideoView video = shadowOf((VideoView) v.findViewById(R.id.videoView));
        // The local player plays raw/video_0_1_2 through an android.resource URI and starts at
        // once. Pause, Play and Back then drive the VideoView and finish the screen.
        assertEquals("android.resource://com.fenrinor/" + R.raw.video_0_1_2, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(v, R.id.btn_Pause);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        click(v, R.id.btn_Play);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(v, R.id.btn_Back);
        assertTrue(v.isFinishing());

        // Level 1, lesson 3, step 2 has a web address instead, so btn_Video opens
        // open_video_from_youtube with an http URI ending in that step's file name.
        start_lesson web = lesson(1, 3, 2);
        open_video_from_youtube w = open(web, R.id.btn_Video, open_video_from_youtube.class);
        String address = shadowOf((VideoView) w.findViewById(R.id.videoView)).getVideoURIString();
        assertTrue(address, address.startsWith("http") && address.endsWith("/video_org_1_3_2.mp4"));
    }

    @Test
    public void keyboardPlaysTheMaqamOfTheStepAndSheetShowsItsImage() {
        // Opening a step sets GlobalClass's maqam for that step: level 1, lesson 8, step 4 gives
        // ajam_do, while level 0, lesson 9, step 2 gives rast_do.
        assertEquals("ajam_do", lesson(1, 8, 4).globalClass.getMaqam());
        assertEquals("rast_do", lesson(0, 9, 2).globalClass.getMaqam());
        // Step 5 of level 1, lesson 8 gives rast_do. The keyboard reads the maqam when it is
        // created, so its third key plays rast_do_3 and not ajam_do_3.
        start_lesson s = lesson(1, 8, 5);
        click(s, R.id.btn_image_zoom);
        Keybord k = open(s, R.id.btn_Keybord, Keybord.class);
        ((ViewGroup) k.findViewById(R.id.linearLayout_keys)).getChildAt(2).performClick();
        assertTrue(shadowOf(k.mySound).wasResourcePlayed(R.raw.rast_do_3));
        assertFalse(shadowOf(k.mySound).wasResourcePlayed(R.raw.ajam_do_3));

        s = lesson(0, 1, 1);
        // The sheet shows the same step image as start_lesson, image_0_1_1 for level 0, lesson 1,
        // step 1.
        sheet sh = open(s, R.id.btn_sheet, sheet.class);
        assertEquals(R.drawable.image_0_1_1, image(sh, R.id.imageView_sheet));
    }
}

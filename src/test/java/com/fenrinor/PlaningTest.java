/*
 * Robolectric tests for the lesson chooser planing. Choosing a level fills ListView_Lesson,
 * choosing a lesson fills ListView_Lesson_Part, and choosing a part starts start_lesson with that
 * level, lesson and step. Paid levels are driven by calling planing's onPurchasesUpdated. Its
 * results land in the shared preferences and are read again by a newly built planing.
 */
package com.fenrinor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class PlaningTest extends Screens {
    /**
     * Returns the ListView's adapter so counts and item texts can be checked without any row
     * views.
     */
    static ListAdapter list(planing p, int id) {
        return ((ListView) p.findViewById(id)).getAdapter();
    }

    @Test
    public void aLevelListsItsLessonsAndAPartOpensThatStep() {
        planing p = lessons();
        click(p, R.id.btn_Level_0);
        assertEquals(10, list(p, R.id.ListView_Lesson).getCount());
        // List positions are 0-based and labels 1-based: position 7 is lesson 8 of level 0.
        assertEquals(" 8- Lesson 0.8", list(p, R.id.ListView_Lesson).getItem(7));
        pick(p, R.id.ListView_Lesson, 7);
        assertEquals(7, list(p, R.id.ListView_Lesson_Part).getCount());
        assertEquals(" 8.2 : Step 2", list(p, R.id.ListView_Lesson_Part).getItem(1));
        // Part position 1 opens step 2, so start_lesson ends up with level 0, Lesson_number 8 and
        // i 2.
        pick(p, R.id.ListView_Lesson_Part, 1);
        start_lesson s = next(p, start_lesson.class);
        assertEquals(0, s.level);
        assertEquals(8, s.Lesson_number);
        assertEquals(2, s.i);
        assertEquals("Text of step 0.8.2", text(s, R.id.textView));
    }

    @Test
    public void paidLevelsStayLockedUntilOwnedOrBought() {
        planing p = lessons();
        click(p, R.id.btn_Level1);
        assertEquals("level_1", p.bout_level);
        assertEquals(14, list(p, R.id.ListView_Lesson).getCount());
        pick(p, R.id.ListView_Lesson, 2);
        pick(p, R.id.ListView_Lesson_Part, 0);
        // The billing client ends every flow as USER_CANCELED with no purchase, so picking a part
        // of an unbought level starts nothing.
        assertNull("the stand-in answers unpaid", shadowOf(p).getNextStartedActivity());
        assertFalse(p.B_level_1);
        assertEquals(R.drawable.button_background_10, background(p, R.id.btn_buy1));

        // ITEM_ALREADY_OWNED with a null purchase list unlocks the level that btn_Level1 recorded
        // in bout_level, here level_1.
        p.onPurchasesUpdated(BillingClient.BillingResponse.ITEM_ALREADY_OWNED, null);
        assertTrue(p.sharedPreferences.getBoolean("level_1", false));
        pick(p, R.id.ListView_Lesson, 2);
        pick(p, R.id.ListView_Lesson_Part, 0);
        assertEquals(3, next(p, start_lesson.class).Lesson_number);

        // An OK response carries the bought SKU. For ITEM_SKU_ADREMOVAL4 planing stores level_4,
        // even though level 1 is the one currently selected.
        p.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(new Purchase(planing.ITEM_SKU_ADREMOVAL4)));
        assertTrue(p.sharedPreferences.getBoolean("level_4", false));
        // A new planing reads the stored flags when it is created. Level 4 shows as bought, while
        // level 2, never bought, keeps button_background_10.
        planing again = lessons();
        assertEquals(R.drawable.button_background_9_8, background(again, R.id.btn_buy4));
        assertEquals(R.drawable.button_background_10, background(again, R.id.btn_Level2));
        click(again, R.id.btn_Level4);
        pick(again, R.id.ListView_Lesson, 0);
        pick(again, R.id.ListView_Lesson_Part, 0);
        assertEquals(4, next(again, start_lesson.class).level);

        // Level 3 was never bought, so choosing it only shows the _00_masseg2_ toast.
        click(again, R.id.btn_Level3);
        assertEquals(again.getString(R.string._00_masseg2_), ShadowToast.getTextOfLatestToast());
    }
}

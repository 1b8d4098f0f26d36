/*
 * Robolectric test that finds the launcher activity from the package's launch Intent instead of
 * naming it. It builds that activity through setup, then prints the app name, the launcher's class
 * name and the text of every visible button in its window.
 */
package com.fenrinor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the app as a phone's launcher would and prints its menu. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        GlobalClass app = (GlobalClass) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(app.getString(R.string.app_name) + " started: " + launcher.getSimpleName());
        print(menu.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first and prints visible Buttons in layout order. Only the Button
     * check looks at visibility, so the children of a hidden ViewGroup are still visited.
     */
    private static void print(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                print(((ViewGroup) view).getChildAt(k));
            }
        }
    }
}

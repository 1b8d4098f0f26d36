/*
 * Builds one SoundPool when the screen is created and releases it when the screen is destroyed.
 * onCreate reads the maqam name from GlobalClass, loads one sample per key, and gives each of the
 * first eight children of linearLayout_keys a click listener that plays its own sample.
 */
package com.fenrinor;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Eight keys, the notes of the scale of the maqam that GlobalClass holds: the raw sounds
 * <maqam>_1 to <maqam>_8, played through a SoundPool.
 */
public class Keybord extends AppCompatActivity {
    SoundPool mySound;
    /**
     * Holds the sample IDs returned by SoundPool.load, indexed by key position 0 to 7. play takes
     * these IDs, not the raw resource IDs.
     */
    int[] notes = new int[8];
    LinearLayout keys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_keybord);
        String maqam = ((GlobalClass) getApplicationContext()).getMaqam();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
        // Eight streams let all eight keys ring together.
        mySound = new SoundPool.Builder().setMaxStreams(8).setAudioAttributes(audioAttributes).build();
        keys = findViewById(R.id.linearLayout_keys);
        for (int k = 0; k < 8; k++) {
            // The name is the maqam plus a 1-based number, so child 2 with maqam rast_do resolves
            // to raw/rast_do_3; getIdentifier returns 0 when no such resource exists.
            int note = getResources().getIdentifier(maqam + "_" + String.valueOf(k + 1), "raw", getPackageName());
            notes[k] = mySound.load(this, note, 1);
            // Copied into a final local so each listener keeps its own key index rather than the
            // loop variable.
            final int key = k;
            keys.getChildAt(k).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mySound.play(notes[key], 1f, 1f, 1, 0, 1f);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the pool and every loaded sample; the key listeners must not play after this.
        mySound.release();
        super.onDestroy();
    }
}

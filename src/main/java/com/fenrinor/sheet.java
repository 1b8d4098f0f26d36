/*
 * Shows a sheet image picked through the shared GlobalClass object and runs a metronome whose
 * tempo the user steps in fives between 40 and 140 beats per minute. onCreate reads the image
 * resource and a maqam name from GlobalClass, builds the sound pools and wires three buttons. The
 * on/off button flips beat, and the tempo buttons reschedule clicks only while beat is true. play
 * queues every click in advance on mHandler, and stop cancels them by emptying that handler's
 * queue, so each tempo change calls stop before play to keep two click trains from overlapping.
 */
package com.fenrinor;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class sheet extends AppCompatActivity {
  Button btn_tempo_on;
    Button btn_tempo_decrease;
    Button btn_tempo_increas;
  /**
   * Created with the looper of the thread that builds the activity; it holds every pending
   * metronome click until it runs or stop clears it.
   */
  private Handler mHandler = new Handler();


    TextView tempo_ ;
    ImageView imageView_sheet;
    /**
     * True while the metronome is switched on; both tempo buttons check it to decide whether to
     * restart the clicks.
     */
    boolean beat =false;
    Float V_max=.5f;
    String [] maqam_istqrar={"","","" };
    String [] maqam_cords={"","","","","","","","" };
GlobalClass globalClass;
    SoundPool mySound;
    SoundPool mySound1;
    int sound_tempo1 ;
    /**
     * Beats per minute shown in tempo_; the button handlers keep it within tempo_min..tempo_max.
     */
    int tempo=60;
    int tempo_max=140;
    int tempo_min=40;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_sheet);
        btn_tempo_increas =findViewById(R.id.btn_tempo_increas);
        btn_tempo_decrease =findViewById(R.id.btn_tempo_decrease);
        btn_tempo_on =findViewById(R.id.btn_Tempo_On);

        tempo_=findViewById(R.id.textView_tempo);
        tempo_.setText(String.valueOf(tempo));
        globalClass = (GlobalClass) getApplicationContext();
        String maqam =globalClass.getMaqam();
        // The pools must exist before any button can call play, because R_tempo plays through
        // mySound1.
        initializeSoundPool(maqam);
        imageView_sheet=findViewById(R.id.imageView_sheet);
        int resourceID = globalClass.getI_resource();
        imageView_sheet.setImageResource(resourceID);

        btn_tempo_increas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: at 140, adding 5 gives 145, which is clamped back to 140, so repeated
                // presses at the limit change nothing.
                tempo=tempo+5;
                if (tempo>tempo_max)
                    tempo=tempo_max;
                tempo_.setText(String.valueOf(tempo));
                // Clicks already queued were timed for the old tempo, so all of them are cancelled
                // first; new ones are queued only if the metronome is on.
                stop();
                if (beat)
                    play(tempo);

            }
        });
        btn_tempo_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tempo=tempo-5;
                if (tempo<tempo_min)
                    tempo=tempo_min;
                tempo_.setText(String.valueOf(tempo));
                stop();
                if (beat)
                    play(tempo);

            }
        });
        btn_tempo_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button both starts and stops, and its background and label follow the
                // new state.
                beat =!beat;
                if(beat) {

                    play(tempo);
                    btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_3);
                    btn_tempo_on.setText("on");
                }
                else{

                    stop();
                    btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_0);
                    btn_tempo_on.setText("off");
                }
            }
        });
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initializeSoundPool(String maqam) {

        // API 21 and later use the builders with music attributes, and older devices use the
        // legacy constructor on the music stream; in both cases mySound1 has a single stream, so
        // at most one click sounds at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();
            mySound = new SoundPool.Builder()
                    .setMaxStreams(20)
                    .setAudioAttributes(audioAttributes)
                    .build();
            mySound1 = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();
            // Loading runs asynchronously; the returned sample id is kept for R_tempo, and a click
            // played before loading finishes may be silent.
            sound_tempo1= mySound1.load(this, R.raw.tempo, 1);

        } else {
            mySound = new SoundPool(20, AudioManager.STREAM_MUSIC, 1);
            mySound1 = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
            sound_tempo1= mySound1.load(this, R.raw.tempo, 1);

        }

    }
    public void F_Button_pressed (Button button){

        button.setBackgroundResource(R.drawable.button_background_7);
    }
    public void F_Button_release (Button button){

        button.setBackgroundResource(R.drawable.button_background_2);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Queued callbacks are removed before the pools are released, so R_tempo never plays on a
        // released pool.
        stop();
        mySound.autoPause();
        mySound.release();
        mySound1.autoPause();
        mySound1.release();

        // Finishing here means the activity is never resumed with released pools; returning to it
        // always goes through onCreate, which builds them again.
        finish();

    }

    public void play(int tempo) {
        // schedule 101 bars of four metronome clicks, starting after one second
        float seconds_per_beat=60.0f/tempo;
      long delay =1000;
        int bar_start;
      for(int i=0;i<=100;i++)
        {
            // Each bar offset comes from i directly, not from a running sum, so int truncation
            // cannot build up drift; at 140 bpm, 1 × 4000 × 0.4286 ≈ 1714.29 gives 1714 ms.
            bar_start=(int)(i*4000*seconds_per_beat);
            mHandler.postDelayed(R_tempo, bar_start +0+delay);
            mHandler.postDelayed(R_tempo, bar_start +(int)(1*1000*seconds_per_beat)+delay);
            mHandler.postDelayed(R_tempo, bar_start +(int)(2*1000*seconds_per_beat)+delay );
            mHandler.postDelayed(R_tempo, bar_start +(int)(3*1000*seconds_per_beat)+delay );
        }

    }

    /**
     * Plays one click at half volume on both channels, priority 1, no loop, normal rate; each play
     * call posts it 404 times.
     */
    private Runnable R_tempo = new Runnable() {
        @Override
        public void run() {
            mySound1.play(sound_tempo1,.5f,.5f, 1, 0, 1f);
        }
    };



    public void stop(){
        // A null token removes every callback and message on mHandler, not only R_tempo.
        mHandler.removeCallbacksAndMessages(null);
    }




}

/*
 * Runs a lesson screen that steps a learner through levels, lessons and steps, and plays drum
 * rhythms in time with a tempo. Each step's text, title, image, audio and video are found by
 * building resource names from the current level, Lesson_number and step i. F_refresh is the
 * central routine: the navigation, tempo and play handlers call it to stop pending playback,
 * reload that step's resources and reset which buttons show. Rhythms are played by posting many
 * SoundPool and animation runnables ahead of time on the single mHandler, so stop() must clear
 * that handler before a new schedule is posted. Progress is saved to the "user_prefs" preferences,
 * and a landscape start reads it back from there.
 */
package com.fenrinor;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Locale;

public class start_lesson extends AppCompatActivity {
    ObjectAnimator anim_1;
    //chronometer
    private Chronometer chronometer;
    //setting
    int level=0;
    /**
     * Current lesson within the level. Step navigation wraps it forward, and F_end_level is called
     * when it passes a level's last lesson.
     */
    int Lesson_number=1;
    /**
     * Current step, used as the index into step_texts and step_titles. Step 0 shows the lesson
     * heading, and step i_max shows the end-of-lesson notice.
     */
    int i=0;
    /**
     * Tempo in beats per minute that every step change restores, so a tempo set on one step does
     * not carry over to the next.
     */
    int tempo_0=60;
    /**
     * Raw resource id of the current step's audio, or 0 when the step has none. Every use of
     * mySong is guarded by media_ != 0.
     */
    int media_=0;
    int video_=0;
    int tempo_v=0;
    int tempo=tempo_0;
    /**
     * Bounds for the +/- tempo buttons. F_exercises_library overwrites both for lesson 1 steps 1
     * and 2, and no shown code sets them back.
     */
    int tempo_max=140;
    int tempo_min=40;
    String tempo_string=String.valueOf(tempo_0);
    /**
     * Locale tag read from the "App_languege" preference and applied by F_set_languege.
     */
    String langueg="";
    String rythme_name="";

    // btn
    Button btn_stepnext,btn_stepback;
    Button btn_image_zoom;
    Button btn_tempo_increas,btn_tempo_decrease,btn_tempo_on,btn_play_media,btn_paus_media,btn_save_levele;
    Button btn_video;
    Button btn_keybord;
    Button btn_sheet;
    Button btn_pause_timer;
    Button btn_zero_timer;
    Button btn_start_timer;
    Button btn_Tempo_On_0;
    // enable
    boolean PauseState=false;
    boolean PlayingState=false;
    boolean media_is_playing=false;
    boolean ExerciceState=false;
    boolean ToastMassehgesState_devloper=false;
    boolean tempo_state=false;
    boolean video_stat=false;
    /**
     * True while the chronometer is running. The start button toggles it.
     */
    boolean timer_statu =false;
    /**
     * Holds chronometer base minus now when the timer stops, which is the negative of the elapsed
     * time. For example, stopping after 30 s stores -30000. Resuming sets the base to now - 30000,
     * so the display continues from 0:30.
     */
    long timeWhenStopped = 0;

    /**
     * Metronome switch. While it is true, play() adds a click and a flash of btn_Tempo_On_0 on
     * each beat.
     */
    boolean beat=false;
    /**
     * When true, the zoomed image replaces the normal image and the lesson text.
     * set_visibility_zoom applies it.
     */
    boolean zoom_imag=false;

    int S;

    /**
     * Every scheduled sound, flash and delayed restart goes through this one main-thread handler.
     * That is why stop() can cancel all of them with a single removeCallbacksAndMessages(null).
     */
    private Handler mHandler = new Handler();

    TextView Lesson_Title,Lesson_name,Lesson_Text,tempo_;
    TextView text_i_0,text_i_02;
    ImageView Lesson_image;
    ImageView Lesson_image_zoom;

    /**
     * Eight buttons that play() flashes one after another, one per half-beat slot of each bar.
     */
    Button cl1,cl2,cl3,cl4,cl5,cl6,cl7,cl8;
    int rytme;
    /**
     * Rhythm pattern name for the current step. F_exercises_library assigns it, and the play
     * button and R_play pass it to F_play. Steps with no pattern keep the last name assigned.
     */
    String rythme="";
    //sound pool
    int tempo_rytme;
    int sound_tempo;
    int dum;
    int tak;
    int tak_g;
    int dum_v;
    int tak_v;
    int media_song;

    // xml
    LinearLayout linearlayout_tempo,linear_layout;
    ConstraintLayout constraintLayout_play_pause;


    /**
     * Filled by get_string_ for the current lesson. i_max is the first step number that has no
     * body text, so valid steps run from 0 to i_max.
     */
    String[] step_texts;
    String[] step_titles;
    int i_max;

    /**
     * Each runnable plays one sample with fixed volume, priority 1, no loop and normal rate.
     * Louder or softer variants of the same sample are separate runnables.
     */
    private Runnable Tak_v = new Runnable() {
        @Override
        public void run() {
            mySound.play(tak_v,0.5f,0.5f,1,0,1);

        }
    };
    private Runnable Dum_v = new Runnable() {
        @Override
        public void run() {
            mySound.play(dum_v,0.5f,0.5f,1,0,1);

        }
    };
    private Runnable Tak_F = new Runnable() {
        @Override
        public void run() {
            mySound.play(tak,0.7f,0.7f,1,0,1);

        }
    };
    private Runnable Tak_g_F = new Runnable() {
        @Override
        public void run() {
            mySound.play(tak_g,0.7f,0.7f,1,0,1);

        }
    };
    private Runnable Tak_ = new Runnable() {
        @Override
        public void run() {
            mySound.play(tak,0.2f,0.2f,1,0,1);

        }
    };
    private Runnable Tak_g = new Runnable() {
        @Override
        public void run() {
            mySound.play(tak_g,0.2f,0.2f,1,0,1);

        }
    };
    private Runnable Dum_ = new Runnable() {
        @Override
        public void run() {
            mySound.play(dum,1f,1f,1,0,1);

        }
    };
    /**
     * Silent slot. Pattern positions that hold S_ are rests.
     */
    private Runnable S_= new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * Single metronome click, posted on every beat when beat is on.
     */
    private Runnable R_tempo = new Runnable() {
        @Override
        public void run() {
            mySound.play(sound_tempo,0.5f,0.5f,1,0,1);

        }
    };
    /**
     * A loop value of -1 makes SoundPool repeat media_song until its stream is stopped or the pool
     * is released.
     */
    private Runnable R_Song = new Runnable() {
        @Override
        public void run() {
            mySound.play(media_song,0.5f,0.5f,1,-1,1);

        }
    };
    private Runnable R_vide= new Runnable() {
        @Override
        public void run() {
        }
    };
    /**
     * Posted 500 ms after a tempo change while media plays, so the current rhythm is rescheduled
     * at the new tempo.
     */
    private Runnable R_play= new Runnable() {
        @Override
        public void run() {
            F_play(rythme);
        }
    };

    SharedPreferences sharedPreferences;
    //sound
    SoundPool mySound;
    //global app
    GlobalClass globalClass;
    //test
    test test1;
    MediaPlayer mySong;
    boolean video_web=false;
    /**
     * Flashes the tempo indicator green. play() posts it on beats 2 to 4 of each bar.
     */
    private Runnable R_tempo_color_1 = new Runnable() {
        @Override
        public void run() {
            F_Animation(btn_Tempo_On_0,1);
        }
    };
    /**
     * Flashes the tempo indicator red. play() posts it on the first beat of each bar.
     */
    private Runnable R_tempo_color_2 = new Runnable() {
        @Override
        public void run() {
            F_Animation(btn_Tempo_On_0,2);
        }
    };
    /**
     * Does nothing when run. stop() posts it 200 ms after clearing the handler.
     */
    private Runnable R_tempo_color_3 = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * R_cl1 to R_cl8 each flash their matching cl button. play() posts them at successive
     * half-beat offsets.
     */
    private Runnable R_cl1 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl1);
        }
    };
    private Runnable R_cl2 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl2);
        }
    };
    private Runnable R_cl3 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl3);
        }
    };
    private Runnable R_cl4 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl4);
        }
    };
    private Runnable R_cl5 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl5);
        }
    };
    private Runnable R_cl6 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl6);
        }
    };
    private Runnable R_cl7 = new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl7);
        }
    };
    private Runnable R_cl8= new Runnable() {
        @Override
        public void run() {

            F_Animation_layout(cl8);
        }
    };

    /**
     * Builds the screen, restores the lesson position, loads sounds and wires every button. The
     * first F_refresh runs before initializeSoundPool, so media_ already names the first step's
     * audio when F_sounds loads media_song.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, so this call
        // must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start_lesson);
        // The cast requires the application object to be a GlobalClass. Any other application
        // class throws ClassCastException here.
        globalClass =(GlobalClass)getApplicationContext();
        //sharedPreferences
        sharedPreferences =getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        F_Toast_devloper("Lessons Are Starting");


       // findViewById
        Lesson_Title=findViewById(R.id.textView_title);
        Lesson_name=findViewById(R.id.textView_lesson);
        Lesson_Text=findViewById(R.id.textView);
        tempo_=findViewById(R.id.textView_tempo);
        text_i_0=findViewById(R.id.textView_i_0);
        text_i_02=findViewById(R.id.textView_i_02);
        text_i_0.setVisibility(View.INVISIBLE);
        text_i_02.setVisibility(View.INVISIBLE);
        Lesson_image=findViewById(R.id.imageView_central);
        Lesson_image_zoom=findViewById(R.id.imageView_central_zoom);
        Lesson_image_zoom.setVisibility(View.INVISIBLE);
        btn_stepnext=findViewById(R.id.btn_stepnext);
        btn_stepback=findViewById(R.id.btn_stepback);
        btn_image_zoom=findViewById(R.id.btn_image_zoom);
        btn_tempo_increas=findViewById(R.id.btn_tempo_increas);
        btn_tempo_decrease=findViewById(R.id.btn_tempo_decrease);
        btn_tempo_on=findViewById(R.id.btn_Tempo_On);
        btn_play_media=findViewById(R.id.btn_Play);
        btn_paus_media=findViewById(R.id.btn_Pause);
        btn_save_levele=findViewById(R.id.btn_Save_level);
        btn_video=findViewById(R.id.btn_Video);
        btn_zero_timer=findViewById(R.id.btn_Zero_timer);
        btn_start_timer=findViewById(R.id.btn_Start_timer);
        btn_Tempo_On_0=findViewById(R.id.btn_Tempo_On_0);
        linearlayout_tempo=findViewById(R.id.LinearLayout_tempo);
        linear_layout=findViewById(R.id.linear_layout);
        constraintLayout_play_pause=findViewById(R.id.ConstraintLayout_play_pause);
        cl1=findViewById(R.id.CL1);
        cl2=findViewById(R.id.CL2);
        cl3=findViewById(R.id.CL3);
        cl4=findViewById(R.id.CL4);
        cl5=findViewById(R.id.CL5);
        cl6=findViewById(R.id.CL6);
        cl7=findViewById(R.id.CL7);
        cl8=findViewById(R.id.CL8);
        chronometer = findViewById(R.id.chronometer);
    // languege
        langueg=sharedPreferences.getString("App_languege","");
        // Strings looked up after this point, as in get_string_ and set_lesson, come from the
        // chosen locale.
        F_set_languege(langueg);

        // In portrait, the position comes from GlobalClass. In landscape, it comes from the values
        // saved by the save button, each defaulting to 1. Any other orientation value leaves level
        // 0, lesson 1, step 0.
        int orientation =globalClass.getOrientation();
    // position L set
        if (orientation==Configuration.ORIENTATION_PORTRAIT){
             level=globalClass.getLevel();
             Lesson_number=globalClass.getLesson();
             i=globalClass.getStep();
        }
        if (orientation==Configuration.ORIENTATION_LANDSCAPE){
            level=  sharedPreferences.getInt("Level",1);
            Lesson_number=sharedPreferences.getInt("Position_j",1);
            i=sharedPreferences.getInt("Position_i",1);
        }
        btn_paus_media.setVisibility(View.INVISIBLE);
        // tempo is reset and the first step is loaded before the sound pool exists. F_refresh does
        // not touch mySound, so this order is allowed.
        tempo=tempo_0;F_refresh();
        //sound
        initializeSoundPool();
        // keybord and sheet
        linear_layout.setVisibility(View.INVISIBLE);
        btn_keybord=findViewById(R.id.btn_Keybord);
        btn_sheet=findViewById(R.id.btn_sheet);
        btn_keybord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F_keybord();
            }
        });
        btn_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              F_sheet();
            }
        });
        btn_zero_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Restarts the display at 0:00 and clears the stored offset. A running timer
                 // keeps counting from zero.
                 chronometer.setBase(SystemClock.elapsedRealtime());
                 timeWhenStopped = 0;
            }
        });

        btn_start_timer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timer_statu =!timer_statu ;
                if (timer_statu ){
                    // Adding the negative stored offset puts the base in the past, so the display
                    // resumes where it stopped.
                    chronometer.setBase(SystemClock.elapsedRealtime() + timeWhenStopped);
                    chronometer.start();
                    btn_start_timer.setBackgroundResource(R.drawable.button_background_2_3);
                }
                else{
                    btn_start_timer.setBackgroundResource(R.drawable.button_background_2_0);

                    timeWhenStopped = chronometer.getBase() - SystemClock.elapsedRealtime();
                    chronometer.stop();

                }
            }
        });
        //video
        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // video_web is chosen per step by F_exercises_library. Starting an activity does
                // not change it, so only one of these two branches runs per click.
                if (video_web==false){video_view();}
                if (video_web==true){F_web();}
            }
        });
        // btn tempo +
        btn_tempo_increas.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Steps by 5 and clamps to tempo_max, for example 138 becomes 143 and is clamped to
               // 140. stop() cancels the old schedule. If media is playing, R_play restarts the
               // rhythm after 500 ms, and that F_play call stops the metronome schedule posted
               // below before scheduling its own beats.
               tempo=tempo+5;
               if (tempo>tempo_max){tempo=tempo_max;}
               tempo_.setText(String.valueOf(tempo));
               stop();
               if (media_is_playing){
                   F_refresh();
                   mHandler.postDelayed(R_play,500);
               }
               if (beat){
                   F_play("tempo");
                   btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_3);
               }
           }
       });
        // btn tempo -
        btn_tempo_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the + button. For example, 42 becomes 37 and is clamped to tempo_min,
                // 40.
                tempo=tempo-5;
                if (tempo<tempo_min){tempo=tempo_min;}
                tempo_.setText(String.valueOf(tempo));
                stop();
                if (media_is_playing){F_refresh();
                    mHandler.postDelayed(R_play,500);
                }

                if (beat){
                    F_play("tempo");
                    btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_3);
                }

            }
        });
        // beat
       btn_tempo_on.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Turning the beat on plays the "tempo" pattern alone. Turning it off cancels
               // everything scheduled, including any rhythm in progress.
               beat=!beat;
               if (beat){F_play("tempo");
                   btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_3);
               }
               else { stop();
                   btn_tempo_on.setBackgroundResource(R.drawable.button_background_2_0);
               }
           }
       });
        // save level
        btn_save_levele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the keys that a landscape start reads back: "Level", "Position_j" for the
                // lesson and "Position_i" for the step.
                sharedPreferences.edit().putInt("Level",level)
                         .putInt("Position_j",Lesson_number)
                        .putInt("Position_i",i)
                        .apply();
                F_Toast_user("تم حفظ الدرس الحالي");
            }
        });
        // image zoom
        btn_image_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the zoom flag, the button label and linear_layout together, then applies
                // the image and text swap.
                zoom_imag=!zoom_imag;
                if (zoom_imag){btn_image_zoom.setText("-");
                    linear_layout.setVisibility(View.VISIBLE);
                }
                if (!zoom_imag){btn_image_zoom.setText("+");
                linear_layout.setVisibility(View.INVISIBLE);
                }
                set_visibility_zoom();
            }
        });
        // btn play
        btn_play_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // F_refresh releases and recreates mySong before it starts, so step audio always
                // begins from the start. Steps without audio play the rythme pattern instead.
                media_is_playing=true;
                PlayingState=true;
                F_refresh();
                if (media_==0){F_play(rythme);}

                F_set_visibility("play");
                if (media_!=0){mySong.start();
                    mySong.setLooping(true);}

        }});
        // btn pouse
        btn_paus_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both playing flags, pauses step audio and cancels the rhythm schedule.
                media_is_playing=false;
                PlayingState=false;
                if (media_!=0){mySong.pause();}
                stop();
                F_set_visibility("pause");

            }
        });
        // step next
        btn_stepnext.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v)
                                            {btn_image_zoom.setText("+");
                                                F_media_refresh();
                                                F_refresh();
                                                tempo=tempo_0;
                                                if (media_!=0){ PlayingState=false;}
                                                i=i+1;
                                                if (i>=i_max+1){
                                                    i=0;
                                                    Lesson_number=Lesson_number+1;
                                                 }
                                                if (Lesson_number==0){Lesson_number=1;}
                                                if (level==0){
                                                    if (Lesson_number==11){ F_end_level();Lesson_number=10;i=6;
                                                    } }
                                                if (level==1){
                                                    if (Lesson_number==15){ F_end_level() ;Lesson_number=11;i=6;   }
                                                }
                                                F_refresh();
                                                zoom_imag=false;set_visibility_zoom();
                                            }});

        // step back
        btn_stepback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                F_media_refresh();
                btn_image_zoom.setText("+");
                if (media_!=0){ PlayingState=false;}
                i=i-1;
                // Going back from step 0 moves to the previous lesson; on lesson 1 it stays at
                // step 0. F_refresh loads that lesson first so i_max is its own, then i lands on
                // its last text step: i_max 7 gives step 6.
                if (i<0){
                    i=0;
                    Lesson_number=Lesson_number-1;
                    if(Lesson_number<1){Lesson_number=1;}
                    else {F_refresh();
                    i=i_max-1;}
                }
                if (Lesson_number==0){Lesson_number=1;}


                btn_stepnext.setVisibility(View.VISIBLE);
                tempo=tempo_0;
                F_refresh();
                zoom_imag=false;set_visibility_zoom();
            }
        });

    }


    /**
     * Sets the JVM default locale and pushes a configuration with that locale into the base
     * context's resources, which later resource lookups use.
     */
    public void F_set_languege(String langueg){
        Locale locale=new Locale(langueg);
        Locale.setDefault(locale);
        Configuration configuration=new Configuration();
        configuration.locale=locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * API 21 and later build the pool with music and game audio attributes. Older versions use the
     * stream-type constructor. Both allow six simultaneous streams and load the samples
     * afterwards, since F_sounds needs mySound to exist.
     */
    private void initializeSoundPool() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME )
                    .build();

            mySound = new SoundPool.Builder()
                    .setMaxStreams(6)
                    .setAudioAttributes(audioAttrib)
                    .build();
            F_sounds();

        } else {

            mySound = new SoundPool(6, AudioManager.STREAM_MUSIC, 1);
            F_sounds();
        }

    }
    /**
     * SoundPool.load returns an id at once and decodes in the background. A sample played before
     * its load finishes may not sound.
     */
    public void F_sounds(){
        dum=mySound.load(this,R.raw.dum,1);
        tak=mySound.load(this,R.raw.tak,1);
        tak_g=mySound.load(this,R.raw.tak_g,1);
        S=mySound.load(this,R.raw.s,1);
        sound_tempo=mySound.load(this,R.raw.tempo,1);
        dum_v=mySound.load(this,R.raw.dum_v,1);
        tak_v=mySound.load(this,R.raw.tak_v,1);
        if (media_!=0){media_song=mySound.load(this,media_,1);}
    }
    /**
     * Loads steps 1 to 29 of the current lesson: step_texts gets the body text from
     * "_<level>Lesson_<n>_<i>_L", step_titles the title from the same name without "_L". Index 0
     * is never filled. If strings exist for steps 1 to 6 only, i_max becomes 7.
     */
    public   void get_string_(){

        int[] text_ids = new int[30];
        int[] title_ids = new int[30];

        step_texts = new String[30];
        step_titles = new String[30];
        int check_string=1;

        // This loop variable is local and hides the field i, so loading strings does not change
        // the current step.
        for (int i=1;i<=29;i++)
        {

            text_ids[i] = getResources().getIdentifier("_" + String.valueOf(level) +"Lesson_"+String.valueOf(Lesson_number) +"_"+ String.valueOf(i)+"_L", "string", getPackageName());
            title_ids[i] = getResources().getIdentifier("_" + String.valueOf(level) +"Lesson_"+String.valueOf(Lesson_number) +"_"+ String.valueOf(i) , "string", getPackageName());

            if (text_ids[i]!=0){step_texts[i]= getResources().getString(text_ids[i]);}
            // the first missing step marks the end of the lesson
            if (text_ids[i]==0){if(check_string==1){i_max=i;check_string=0;}}

            // Titles are read for every step from 1 to 29, whether or not a body text exists for
            // that step.
            if (title_ids[i]!=0){step_titles[i]= getResources().getString(title_ids[i]);}
        }



    }
    /**
     * Looks up the step's drawable, raw audio and raw video by "<kind>_<level>_<lesson>_<step>"
     * names and shares the image id and video address with GlobalClass.
     */
    public void set_image_central_media_video_tempo() {
        // the step's image
        int imgid = getResources().getIdentifier("image_" + String.valueOf(level) + "_"+String.valueOf(Lesson_number) +"_"+ String.valueOf(i), "drawable", getPackageName());
        Lesson_image.setImageResource(imgid);
        Lesson_image_zoom.setImageResource(imgid);

        globalClass.setI_resource(imgid);
        // the step's audio
        String media_adresse_string1 = "media_" + String.valueOf(level) +"_"+String.valueOf(Lesson_number) + "_"+ String.valueOf(i) ;
        // getIdentifier returns 0 when no resource has that name, so a media_ of 0 means the step
        // has no audio and no MediaPlayer is made. The previous step's player is released first.
        int media_adresse =getResources().getIdentifier(media_adresse_string1, "raw", getPackageName());
        media_=media_adresse;
        if (mySong!=null){mySong.release();}
        if (media_ != 0) {
            mySong = MediaPlayer.create(this, media_adresse);
            mySong.setVolume(0.5f, 0.5f);
        }

        // the step's video
        String video_adresse_string1 = "video_" + String.valueOf(level) +"_"+String.valueOf(Lesson_number) + "_"+ String.valueOf(i) ;
        // A local video makes the video button visible and stores its id in GlobalClass. When
        // video_web is set, the button also shows and a web address built from the same three
        // numbers is stored instead.
        int video_adresse =getResources().getIdentifier(video_adresse_string1, "raw", getPackageName());
        video_=video_adresse ;
        if (video_!=0){video_stat=true;
           globalClass.setVideo_adresse(video_adresse);
        }
        if (video_==0){video_stat=false;
        }
        if (video_web==true){video_stat=true;
           String adress1="http://videos.example/wp-content/uploads/2020/11/video_org_"+String.valueOf(level) +"_"+String.valueOf(Lesson_number) + "_"+ String.valueOf(i)+".mp4";
           globalClass.setVideo_web_adress(adress1);
        }

    }
    /**
     * The label reads "<lesson string> level.lesson.step", for example "… 1.3.2". Both extra text
     * views are cleared first, so they stay empty on steps other than 0 and i_max.
     */
    public void set_lesson(){
        Lesson_name.setText(getString(R.string._0S_Lesson) +" "+ String.valueOf(level)+"."+String.valueOf(Lesson_number) +"."+ String.valueOf(i));
        Lesson_Text.setText(step_texts[i]);
        Lesson_Title.setText(step_titles[i]);
        text_i_0.setText("");
        text_i_02.setText("");
        text_i_0.setVisibility(View.INVISIBLE);
        text_i_02.setVisibility(View.INVISIBLE);
        if(i==0){
            // Step 0 needs a "_<level>Lesson_<n>" string. Resources.getString throws
            // NotFoundException when the looked-up id is 0.
            int heading_id=getResources().getIdentifier("_" + String.valueOf(level) +"Lesson_"+String.valueOf(Lesson_number), "string", getPackageName());
           String heading= getResources().getString(heading_id);
            text_i_0.setTextColor(getResources().getColor(R.color.ivan23));
            text_i_02.setTextColor(getResources().getColor(R.color.ivan22));
            text_i_0.setText("Lesson "+String.valueOf(level)+"."+String.valueOf(Lesson_number));
            text_i_02.setText(heading);
            text_i_02.setVisibility(View.VISIBLE);}
        // text_i_0 is made visible on every step, but it holds text only at step 0 or at step
        // i_max.
        text_i_0.setVisibility(View.VISIBLE);
        if(i==i_max){
            text_i_0.setTextColor(getResources().getColor(R.color.ivan21));
        text_i_0.setText( "End of lesson "+String.valueOf(level)+"."+String.valueOf(Lesson_number));
        text_i_0.setVisibility(View.VISIBLE);}


    }
    /**
     * Outside exercise mode, the play button shows only when the step has audio. The video button
     * follows video_stat from set_image_central_media_video_tempo.
     */
    public void media_visibility(){
        if (ExerciceState == false) {
            linearlayout_tempo.setVisibility(View.VISIBLE);
            btn_play_media.setVisibility(View.INVISIBLE);
            btn_paus_media.setVisibility(View.INVISIBLE);if (media_!=0){btn_play_media.setVisibility(View.VISIBLE);}
        }
        if (ExerciceState == true) {btn_play_media.setVisibility(View.VISIBLE);
            if (media_is_playing){F_set_visibility("play");}
            linearlayout_tempo.setVisibility(View.VISIBLE);
        }
        if (video_stat==false){btn_video.setVisibility(View.INVISIBLE);}
        if(video_stat==true){btn_video.setVisibility(View.VISIBLE);}


    }
    @Override
    protected void onPause() {
        // Cancels the schedule and pauses audio so nothing keeps playing while the activity is not
        // in front, then resets the play/pause buttons.
        media_is_playing=false;
        F_set_visibility("pause");
        stop();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Frees both players. mySong exists only if some step had audio.
        if (mySong!=null){mySong.release();}
        mySound.release();
        super.onDestroy();
    }
    public void set_visibility_zoom(){
        if(zoom_imag){
            Lesson_image_zoom.setVisibility(View.VISIBLE);
            Lesson_image.setVisibility(View.INVISIBLE);
            Lesson_Text.setVisibility(View.INVISIBLE);

        }
        if(!zoom_imag){
            Lesson_image_zoom.setVisibility(View.INVISIBLE);
            Lesson_image.setVisibility(View.VISIBLE);
            Lesson_Text.setVisibility(View.VISIBLE);
        }
    }
    public void F_Toast_devloper(String text){
    }
    public void F_Toast_user(String text){

            Toast.makeText(getApplicationContext(),text, Toast.LENGTH_LONG).show();

    }


    public void video_view(){
        Intent intent=new Intent(this,vido_vew.class);
        startActivity(intent);
    }
    /**
     * Compares references with ==. Every caller passes a literal, and equal literals are the same
     * interned object, so the comparisons match.
     */
    public void F_set_visibility(String source){
        if (source=="play"){
            btn_play_media.setVisibility(View.INVISIBLE);
            btn_paus_media.setVisibility(View.VISIBLE);
        }
        if (source=="pause"){
            btn_play_media.setVisibility(View.VISIBLE);
            btn_paus_media.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * t is seconds per beat, 60/tempo, and each 500 unit is a half-beat slot in milliseconds: at
     * tempo 60 a slot is 500 ms and a bar 4000 ms. At tempo 120, t is 0.5, slots are 250 ms and
     * bar w starts at w*2000 ms. Sounds get a 400 ms lead-in that the cl flashes do not. The
     * eighth slot's length is not used, because only start offsets are needed.
     */
    public void play(int tempo_,int w,Runnable R1,int a1,Runnable R2,int a2,Runnable R3,int a3,Runnable R4,int a4,Runnable R5,int a5,Runnable R6,int a6,Runnable R7,int a7,Runnable R8,int a8) {
        float t=60.0f/tempo_;
        int a11 = (int) (t * a1);
        int a22 = (int) (t * a2);
        int a33 = (int) (t * a3);
        int a44 = (int) (t * a4);
        int a55 = (int) (t * a5);
        int a66 = (int) (t * a6);
        int a77 = (int) (t * a7);
        // offset of bar number w
        int  W_= (int) (w*4000*t);
        mHandler.postDelayed(R1, W_+00+400);
        mHandler.postDelayed(R2, W_+a11+400);
        mHandler.postDelayed(R3, W_+a11+a22+400);
        mHandler.postDelayed(R4, W_+a11+a22+a33+400);
        mHandler.postDelayed(R5, W_+a11+a22+a33+a44+400);
        mHandler.postDelayed(R6, W_+a11+a22+a33+a44+a55+400);
        mHandler.postDelayed(R7, W_+a11+a22+a33+a44+a55+a66+400);
        mHandler.postDelayed(R8, W_+a11+a22+a33+a44+a55+a66+a77+400);


        // Beat offsets within a bar, one per quarter of the bar. At tempo 60 they fall at 1000,
        // 2000 and 3000 ms.
        int a11_b = (int) (t * 1000);
        int a22_b = (int) (t * 2000);
        int a33_b = (int) (t * 3000);

        if (beat ){
            // Skipped when the pattern itself is "tempo", which already clicks on every beat. The
            // != relies on both sides being interned literals.
            if (beat&&rythme_name!="tempo"){
                mHandler.postDelayed(R_tempo, W_+00+400);
            mHandler.postDelayed(R_tempo, W_+a11_b+400);
            mHandler.postDelayed(R_tempo, W_+a22_b+400);
            mHandler.postDelayed(R_tempo, W_+a33_b+400);}



            if (beat){
                mHandler.postDelayed(R_tempo_color_2, W_+00+400);
                mHandler.postDelayed(R_tempo_color_1, W_+a11_b+400);
                mHandler.postDelayed(R_tempo_color_1, W_+a22_b+400);
                mHandler.postDelayed(R_tempo_color_1, W_+a33_b+400);
        }}
        int ww=500;
        int a11_b_v0 = (int) (t * ww);
        int a11_b_v1 = (int) (t * ww*2);
        int a11_b_v2 = (int) (t * ww*3);
        int a11_b_v3 = (int) (t * ww*4);
        int a11_b_v4 = (int) (t * ww*5);
        int a11_b_v5 = (int) (t * ww*6);
        int a11_b_v6 = (int) (t * ww*7);

        mHandler.postDelayed(R_cl1, W_+00 );
        mHandler.postDelayed(R_cl2, W_+a11_b_v0);
        mHandler.postDelayed(R_cl3, W_+a11_b_v1);
        mHandler.postDelayed(R_cl4, W_+a11_b_v2);
        mHandler.postDelayed(R_cl5, W_+a11_b_v3);
        mHandler.postDelayed(R_cl6, W_+a11_b_v4);
        mHandler.postDelayed(R_cl7, W_+a11_b_v5);
        mHandler.postDelayed(R_cl8, W_+a11_b_v6);
    }


   /**
    * Schedules 201 bars at once, each with up to 24 callbacks, all at the tempo read now. That is
    * why any tempo change must stop and reschedule. The schedule lasts about 804 s at tempo 60 and
    * about 344 s at tempo 140.
    */
   public void play2(Runnable R1,int a1,Runnable R2,int a2,Runnable R3,int a3,Runnable R4,int a4,Runnable R5,int a5,Runnable R6,int a6,Runnable R7,int a7,Runnable R8,int a8) {
      for (int w = 0; w <= 200; w++){play(tempo,w,R1,500,R2,500,R3,500,R4,500,R5,500,R6,500,R7,500,R8,500);}
   }
    /**
     * Clears every pending callback, including a pending R_play. mySong is non-null whenever
     * media_ != 0, because the refresh creates it in that case.
     */
    public void stop() {
        btn_tempo_on.setBackgroundResource(R.drawable.button_background_2);
        mHandler.removeCallbacksAndMessages( null );
        mHandler.postDelayed(R_tempo_color_3, 200);
        if (media_!=0 && mySong.isPlaying()) {
            mySong.pause();
        }
    }

    /**
     * Order matters: F_exercises_library runs after video_web is reset so its flags survive;
     * get_string_ fills step_texts, step_titles and i_max before set_lesson reads them;
     * set_image_central_media_video_tempo sets media_ and video_stat before media_visibility reads
     * them.
     */
    public void F_refresh(){
        stop();
        F_set_maqam();
        video_web=false;
        F_exercises_library();
        get_string_();
        set_image_central_media_video_tempo();
        set_lesson();
        media_visibility();
    }

 /**
  * Callers pass only 1 or 2, which sets the start colour. The fade lasts 450*t ms, for example 450
  * ms at tempo 60.
  */
 private void F_Animation(Button button_a,int color_n){
     float t=60.0f/tempo;
     int WW=(int)(t*450);
     btn_initiation();
     if(color_n==1){
         anim_1= ObjectAnimator.ofInt(button_a, "backgroundColor", Color.GREEN,   Color.rgb(254, 252, 227));
     }
     if(color_n==2){
         anim_1= ObjectAnimator.ofInt(button_a, "backgroundColor",  Color.rgb(255, 0, 50),Color.rgb(254, 252, 227));
     }


     anim_1.setDuration(WW);

     anim_1.setEvaluator(new ArgbEvaluator());

     anim_1.setRepeatMode(ValueAnimator.RESTART);
     anim_1.setRepeatCount(0);
     anim_1.start();
 }
 /**
  * Stops first, so each call replaces the previous schedule. It then matches fr by reference
  * against the pattern names. Each pattern lists eight half-beat slots of dum, tak or rest. A name
  * with no match schedules nothing.
  */
 public void F_play(String fr){
     stop();
     rythme_name=fr;
       if (fr=="maksoum"){ play2(Dum_,500,Tak_,500,S_,500,Tak_,500,Dum_,500,S_,500,Tak_,500,S_,500);}
       if (fr=="maksoum2"){ play2(Dum_,500,Dum_,500,S_,500,Tak_,500,Dum_,500,S_,500,Tak_,500,S_,500);}
       if (fr=="tempo"){ play2(R_tempo,500,S_,500,R_tempo,500,S_,500,R_tempo,500,S_,500,R_tempo,500,S_,500);}

       if (fr=="1_5_5"){ play2(Dum_,500,S_,500,Dum_,500,S_,500,Dum_,500,S_,500,S_,500,S_,500);}
       if (fr=="1_5_8"){ play2(Dum_,500,S_,500,Dum_,500,Dum_,500,Dum_,500,S_,500,Dum_,500,Dum_,500);}


       if (fr=="1_7_1"){ play2(Dum_,500,S_,500,S_,500,S_,500,S_,500,S_,500,S_,500,S_,500);}
       if (fr=="1_7_2"){ play2(Dum_,500,S_,500,S_,500,S_,500,Dum_,500,S_,500,S_,500,S_,500);}
       if (fr=="1_7_3"){ play2(Dum_,500,S_,500,Dum_,500,S_,500,Dum_,500,S_,500,S_,500,S_,500);}
       if (fr=="1_7_4"){ play2(Dum_,500,S_,500,Dum_,500,S_,500,S_,500,S_,500,Dum_,500,Dum_,500);}
       if (fr=="1_7_5"){ play2(Dum_,500,Dum_,500,Dum_,500,S_,500,Dum_,500,S_,500,S_,500,S_,500);}
       if (fr=="1_7_6"){ play2(Dum_,500,S_,500,Dum_,500,Dum_,500,Dum_,500,S_,500,Dum_,500,S_,500);}

       if (fr=="1_8_8"){ play2(Tak_g,500,S_,500,S_,500,S_,500,S_,500,S_,500,S_,500,S_,500);}

       if (fr=="1_9_1"){ play2(Dum_,500,S_,500,Tak_g,500,S_,500,Dum_,500,S_,500,Tak_g,500,S_,500);}
       if (fr=="1_9_2"){ play2(Tak_g,500,S_,500,Dum_,500,S_,500,Tak_g,500,S_,500,Dum_,500,S_,500);}
       if (fr=="1_9_3"){ play2(Dum_,500,Tak_g,500,Dum_,500,S_,500,Dum_,500,Tak_g,500,Dum_,500,S_,500);}
       if (fr=="1_9_4"){ play2(Tak_g,500,Tak_g,500,Dum_,500,S_,500,Dum_,500,Tak_g,500,Dum_,500,S_,500);}
       if (fr=="1_9_5"){ play2(Dum_,500,Tak_g,500,Dum_,500,Tak_g,500,Dum_,500,Tak_g,500,Tak_g,500,Tak_g,500);}
       if (fr=="1_9_6"){ play2(Tak_g,500,Tak_g,500,Tak_g,500,S_,500,Dum_,500,Tak_g,500,Tak_g,500,S_,500);}

       if (fr=="1_11_1"){ play2(Dum_,500,S_,500,Tak_,500,S_,500,Dum_,500,S_,500,Tak_,500,S_,500);}
       if (fr=="1_11_2"){ play2(Dum_,500,S_,500,Tak_,500,S_,500,Dum_,500,S_,500,Tak_,500,Tak_,500);}
       if (fr=="1_11_3"){ play2(Dum_,500,S_,500,Tak_,500,S_,500,Dum_,500,S_,500,Tak_g,500,Tak_g,500);}
       if (fr=="1_11_4"){ play2(Dum_,500,S_,500,Tak_,500,Tak_g,500,Dum_,500,S_,500,Tak_,500,Tak_g,500);}
       if (fr=="1_11_5"){ play2(Dum_,500,Tak_,500,Tak_g,500,S_,500,Tak_g,500,Dum_,500,Tak_,500,S_,500);}
       if (fr=="1_11_6"){ play2(Tak_,500,Tak_g,500,Tak_,500,Tak_g,500,Dum_,500,Dum_,500,Tak_,500,S_,500);}

       if (fr=="1_12_3"){ play2(Dum_v,500,Tak_v,500,S_,500,Tak_v,500,Dum_v,500,S_,500,Tak_v,500,S_,500);}
       if (fr=="1_12_4"){ play2(Dum_,500,Tak_,500,S_,500,Tak_,500,Dum_,500,S_,500,Tak_,500,S_,500);}
       if (fr=="1_12_5"){ play2(Dum_,500,Tak_,500,Tak_g,500,Tak_,500,Dum_,500,Tak_g,500,Tak_,500,S_,500);}

       if (fr=="1_13_1"){ play2(Dum_v,500,Tak_v,500,S_,500,Dum_v,500,Dum_v,500,S_,500,Tak_v,500,S_,500);}
       if (fr=="1_13_3"){ play2(Dum_,500,Tak_ ,500,S_,500,Dum_,500,Dum_,500,S_,500,Tak_,500,S_,500);}
       if (fr=="1_13_4"){ play2(Dum_,500,Tak_,500,Tak_g,500,Dum_,500,Dum_,500,Tak_g,500,Tak_,500,S_,500);}

       if (fr=="1_14_1"){ play2(Dum_v,500,S_,500,Dum_v,500,Tak_v,500,Dum_v,500,S_,500,Dum_v,500,Tak_v,500);}
       if (fr=="1_14_3"){ play2(Dum_,500,S_,500,Dum_,500,Tak_,500,Dum_,500,S_,500,Dum_,500,Tak_,500);}
       if (fr=="1_14_4"){ play2(Dum_,500,S_,500,Dum_,500,Tak_g,500,Dum_,500,S_,500,Dum_,500,Tak_g,500);}
       if (fr=="1_14_5"){ play2(Tak_g,500,S_,500,Tak_g,500,Dum_,500,Tak_g,500,S_,500,Tak_g,500,Dum_,500);}


       // R_Song is the first slot of every bar. The other seven slots are silent.
       if (fr=="song"){ play2(R_Song,500,R_vide,500,R_vide,500,R_vide,500,R_vide,500,R_vide,500,R_vide,500,R_vide,500);}

 }
    /**
     * Runs on every refresh. It turns exercise mode off, marks the listed level-1 steps as
     * web-video steps, sets the pattern and tempo limits for lesson 1 steps 1 and 2 (on any
     * level), and then shows the current tempo.
     */
    public void F_exercises_library(){
        ExerciceState=false;
        if (level==1&&Lesson_number==3&&i==2){video_web=true;}
        if (level==1&&Lesson_number==3&&i==3){video_web=true;}
        if (level==1&&Lesson_number==3&&i==4){video_web=true;}
        if (level==1&&Lesson_number==3&&i==5){video_web=true;}
        if (level==1&&Lesson_number==3&&i==6){video_web=true;}
        if (level==1&&Lesson_number==3&&i==7){video_web=true;}

        if (level==1&&Lesson_number==4&&i==1){video_web=true;}
        if (level==1&&Lesson_number==4&&i==2){video_web=true;}
        if (level==1&&Lesson_number==4&&i==3){video_web=true;}
        if (level==1&&Lesson_number==4&&i==4){video_web=true;}
        if (level==1&&Lesson_number==4&&i==5){video_web=true;}
        if (level==1&&Lesson_number==4&&i==6){video_web=true;}
        if (level==1&&Lesson_number==4&&i==7){video_web=true;}

        if (level==1&&Lesson_number==6&&i==3){video_web=true;}
        if (level==1&&Lesson_number==6&&i==5){video_web=true;}
        if (level==1&&Lesson_number==6&&i==6){video_web=true;}
        if (level==1&&Lesson_number==6&&i==7){video_web=true;}

        if (level==1&&Lesson_number==7&&i==3){video_web=true;}
        if (level==1&&Lesson_number==7&&i==4){video_web=true;}
        if (level==1&&Lesson_number==7&&i==6){video_web=true;}

        if (level==1&&Lesson_number==8&&i==1){video_web=true;}
        if (level==1&&Lesson_number==8&&i==2){video_web=true;}
        if (level==1&&Lesson_number==8&&i==3){video_web=true;}
        if (level==1&&Lesson_number==8&&i==4){video_web=true;}
        if (level==1&&Lesson_number==8&&i==5){video_web=true;}
        if (level==1&&Lesson_number==8&&i==6){video_web=true;}


        if (level==1&&Lesson_number==9&&i==2){video_web=true;}
        if (level==1&&Lesson_number==9&&i==4){video_web=true;}
        if (level==1&&Lesson_number==9&&i==5){video_web=true;}

        if (level==1&&Lesson_number==10&&i==2){video_web=true;}
        if (level==1&&Lesson_number==10&&i==3){video_web=true;}
        if (level==1&&Lesson_number==10&&i==4){video_web=true;}

        if (level==1&&Lesson_number==11&&i==1){video_web=true;}
        if (level==1&&Lesson_number==11&&i==2){video_web=true;}

        if (level==1&&Lesson_number==12&&i==1){video_web=true;}
        if (level==1&&Lesson_number==12&&i==2){video_web=true;}

        if (level==1&&Lesson_number==13&&i==2){video_web=true;}
        if (level==1&&Lesson_number==13&&i==4){video_web=true;}
        if (level==1&&Lesson_number==13&&i==5){video_web=true;}
        if (level==1&&Lesson_number==13&&i==6){video_web=true;}

        if (level==1&&Lesson_number==14&&i==1){video_web=true;}
        if (level==1&&Lesson_number==14&&i==2){video_web=true;}
        if (level==1&&Lesson_number==14&&i==3){video_web=true;}






        if (Lesson_number==1&&i==1){rythme="maksoum";tempo_max=80;tempo_min=50;}
        if (Lesson_number==1&&i==2){rythme="maksoum2";tempo_max=160;tempo_min=50;}






        tempo_.setText(String.valueOf(tempo));

    }
    /**
     * Clears the playing flag and hides the pause button before a step change.
     */
    public void F_media_refresh(){ media_is_playing=false;
        btn_paus_media.setVisibility(View.INVISIBLE);
    }
    /**
     * Flashes a cl button from green to translucent grey over 450*t ms.
     */
    private void F_Animation_layout(Button button_c){
        float t=60.0f/tempo;
        int WW=(int)(t*450);
          btn_initiation();
        anim_1= ObjectAnimator.ofInt(button_c, "backgroundColor", Color.GREEN,   Color.argb(30,150,150,150));

        anim_1.setDuration(WW);

        anim_1.setEvaluator(new ArgbEvaluator());

        anim_1.setRepeatMode(ValueAnimator.REVERSE );
        anim_1.setRepeatCount(0);
        anim_1.start();
    }
    public void btn_initiation(){
    }
/**
 * Opens the planing screen. The step handler that calls this then moves the position back inside
 * the level.
 */
public void F_end_level(){
    Intent intent=new Intent(this,planing.class);
    startActivity(intent);
}
    /**
     * F_keybord and F_sheet each start their own activity on top of this one.
     */
    public void F_keybord(){
        Intent keybord=new Intent(this,Keybord.class);
        startActivity(keybord);
    }
    public void F_sheet(){
        Intent sheet_=new Intent(this,sheet.class);
        startActivity(sheet_);
    }
    public void F_user_masseg(){
        Intent user_masseg=new Intent(this,massege_user.class);
        startActivity(user_masseg);
    }
    public void F_set_maqam(){
        // Resets the shared value to "ajam_do" and sets "rast_do" for lesson 8 steps 5 to 7 and
        // lesson 9 step 2, on any level. It runs first in F_refresh so GlobalClass matches the
        // step being loaded.
        globalClass.setMaqam("ajam_do");if (Lesson_number==8&&i==5){ globalClass.setMaqam("rast_do");}
        if (Lesson_number==8&&i==6){ globalClass.setMaqam("rast_do");}
        if (Lesson_number==8&&i==7){ globalClass.setMaqam("rast_do");}
        if (Lesson_number==9&&i==2){ globalClass.setMaqam("rast_do");}
    }
    public void F_Bitmap_setting(int img){
        // Requests a 1280 by 720 target size from ImageNicer for both image views.
        int a=1280;
        int b=720;
        Lesson_image.setImageBitmap(ImageNicer.decodeSampledBitmapFromResource(getApplicationContext().getResources(), img , a, b));
        Lesson_image_zoom.setImageBitmap(ImageNicer.decodeSampledBitmapFromResource(getApplicationContext().getResources(), img , a, b));
    }
    public void F_refresh_all(){
        // Finishes and restarts this activity, so onCreate reads the position again.
        finish();
        Intent intent=new Intent(this,start_lesson.class);
        startActivity(intent);
    }
    public void F_web(){
        // The activity started here can read the web address stored in GlobalClass by
        // set_image_central_media_video_tempo.
        Intent intent=new Intent(this,open_video_from_youtube.class);
        startActivity(intent);
    }

}

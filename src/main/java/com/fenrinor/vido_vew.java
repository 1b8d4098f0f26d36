/*
 * Plays a bundled video, chosen through GlobalClass, in a full-screen VideoView with the system
 * MediaController plus custom play, pause and back buttons. F_video_uri builds a resource URI from
 * the package name and the raw id held by the application object, and playback starts in onCreate.
 */
package com.fenrinor;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class vido_vew extends AppCompatActivity {
    VideoView video_;
    GlobalClass globalClass;
    MediaController mediaController;
    Button btn_back, btn_pause, btn_play;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vido_vew);
        video_ = findViewById(R.id.videoView);
        mediaController = new MediaController(this);
        // The URI is set before start; VideoView prepares it asynchronously and begins playing
        // once it is ready.
        video_.setVideoURI(F_video_uri());
        video_.setMediaController(mediaController);
        // Anchoring places the controller's overlay over the video view.
        mediaController.setAnchorView(video_);
        video_.start();

        btn_play = findViewById(R.id.btn_Play);
        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                video_.start();
            }
        });

        btn_pause = findViewById(R.id.btn_Pause);
        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Pausing keeps the position, so btn_play resumes from that point rather than from
                // the beginning.
                video_.pause();
            }
        });
        btn_back = findViewById(R.id.btn_Back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing ends playback and returns to the activity that opened this one.
                finish();
            }

        });
    }
    Uri F_video_uri() {
        int video_adresse = ((GlobalClass) getApplicationContext()).getVideo_adresse();
        return Uri.parse("android.resource://" + getPackageName() + "/" + video_adresse);
    }
}

/*
 * Shows the main menu in the language saved by the settings screen. onCreate reads App_languege
 * from the private user_prefs preferences and switches the locale before inflating the layout, so
 * the button texts resolve in that language. Each of the three buttons then starts its screen
 * through F_open.
 */
package com.fenrinor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/** The start and main menu: lessons (planing), settings and rating (takeem). */
public class MainActivity extends AppCompatActivity {
    Button btn_lessons, btn_settings, btn_takeem;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedPreferences = getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        // Has to run before setContentView, because the layout's strings are looked up in the
        // resource configuration when it is inflated.
        F_set_languege(sharedPreferences.getString("App_languege", ""));
        setContentView(R.layout.activity_main);
        btn_lessons = findViewById(R.id.btn_lessons);
        btn_settings = findViewById(R.id.btn_settings);
        btn_takeem = findViewById(R.id.btn_takeem);
        btn_lessons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_open(planing.class);
            }
        });
        btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_open(settings.class);
            }
        });
        btn_takeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_open(takeem.class);
            }
        });
    }
    /**
     * Starts the given screen class with a plain explicit Intent that carries no extras.
     */
    public void F_open(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        startActivity(intent);
    }
    /**
     * Changes the process-wide default Locale as well as the base context's resource
     * configuration.
     */
    public void F_set_languege(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // A fresh Configuration carries only the locale, and updateConfiguration applies it to the
        // base context's resources together with the current display metrics.
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
}

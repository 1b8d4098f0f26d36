/*
 * Lets the user choose the app language among Arabic, French and English, open a store page, and
 * compose a support email. A language button stores its code under "App_languege" in the same
 * "user_prefs" preferences that planing reads at creation, applies the locale, restyles the three
 * buttons and starts MainActivity. F_btn_color marks the saved choice when the screen opens.
 */
package com.fenrinor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class settings  extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    Button btn_boutique2,btn_ar,btn_fr,btn_en,btn_mail;
    String langueg="";
    TextView textView4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings);
        btn_ar=findViewById(R.id.btn_Ar);
        btn_fr=findViewById(R.id.btn_Fr);
        btn_en=findViewById(R.id.btn_En);
        textView4=findViewById(R.id.textView4);
        btn_boutique2 =findViewById(R.id.btn_boutique2);
        sharedPreferences = getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        langueg =sharedPreferences.getString("App_languege", "");
        // Marks the saved language code among the buttons and shows it in textView4 as soon as the
        // screen opens.
        F_btn_color(langueg);
        btn_boutique2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on the store URI lets the device pick a browser or store app to show
                // the page.
                Intent viewIntent =
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                startActivity(viewIntent);
            }
        });
        btn_mail =findViewById(R.id.btn_mail3);
        btn_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message is shown just before the chooser opens, so it is visible while the
                // user picks a mail app.
                Toast.makeText(getApplicationContext(), "نرجو منك استخدام Gmail لكتابة الرسالة سيتم وضع العنوان البريدي بشكل اوتوماتيكي support@mail.example ", Toast.LENGTH_LONG).show();
                F_send_massege();
            }
        });

        btn_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              sharedPreferences.edit().putString("App_languege", "ar").apply();
                // Reading the value back right after apply returns the new code, because apply
                // updates the in-memory preferences at once and writes to disk later.
                langueg =sharedPreferences.getString("App_languege", "");
                F_set_languege( langueg);
                F_btn_color(langueg);
                // Starting MainActivity anew lets it inflate with the new locale; this activity is
                // not finished, so it stays in the back stack.
                F_gotomain();
            }
        });
        btn_fr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPreferences.edit().putString("App_languege", "fr").apply();
                langueg =sharedPreferences.getString("App_languege", "");
                F_set_languege( langueg);
                F_btn_color(langueg);
                F_gotomain();
            }
        });
        btn_en.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharedPreferences.edit().putString("App_languege", "en").apply();
                langueg =sharedPreferences.getString("App_languege", "");
                F_set_languege( langueg);
                F_btn_color(langueg);
                F_gotomain();
            }
        });

    }
    public void F_set_languege(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
    }
    /**
     * Resets all three buttons to the normal background, then highlights the one whose code equals
     * s; a code other than the three highlights none but is still shown in textView4.
     */
    public void F_btn_color(String s) {
        btn_ar.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        btn_fr.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        btn_en.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        if ("ar".equals(s)){   btn_ar.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));}
        if ("fr".equals(s)){   btn_fr.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));}
        if ("en".equals(s)){   btn_en.setBackground(getResources().getDrawable(R.drawable.button_background_2_1));}
        textView4.setText(s);
    }
    public void F_gotomain(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    /**
     * Builds a plain-text ACTION_SEND message with the support address as both recipient and copy,
     * a preset subject and body prompt, and wraps it in a chooser so the user picks the mail app
     * each time.
     */
    public void F_send_massege(){
        Log.i("Send email", "");
        String[] TO = { "support@mail.example"};
        String[] CC = {"support@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));

        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "تقييم تطبيق تعلم الأورغ الشرقي");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "نص الرسالة :");

        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

}

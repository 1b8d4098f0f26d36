/*
 * Collects a rating from five buttons and then offers a follow-up. btn_5 and btn_4 reveal a button
 * that opens the app's store page, while btn_3, btn_2 and btn_1 reveal a button that opens an
 * email composer. At start only text1 and the rating buttons are usable, because the store, mail
 * and back buttons begin invisible. Each rating click rewrites text1, shows its follow-up button
 * together with back, and hides linearlayout. The back button ends this activity.
 */
package com.fenrinor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class takeem extends AppCompatActivity{
    Button btn_back;
    Button btn_mail;
    Button btn_stor;
    Button btn_1,btn_2,btn_3,btn_4,btn_5;
    LinearLayout linearlayout;

    TextView text1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_takeem);
        text1=findViewById(R.id.textView_text1);
        btn_1=findViewById(R.id.btn_1);
        btn_2=findViewById(R.id.btn_2);
        btn_3=findViewById(R.id.btn_3);
        btn_4=findViewById(R.id.btn_4);
        btn_5=findViewById(R.id.btn_5);
        linearlayout=findViewById(R.id.linearlayout);
        btn_back =findViewById(R.id.btn_back);
        btn_mail =findViewById(R.id.btn_mail);
        btn_stor=findViewById(R.id.btn_stor);

        // INVISIBLE keeps the space of these three buttons in the layout, so showing them later
        // does not shift the other views.
        btn_stor.setVisibility(View.INVISIBLE);
        btn_mail.setVisibility(View.INVISIBLE);
        btn_back.setVisibility(View.INVISIBLE);




        // First prompt; each rating handler replaces it, and the mail handler replaces it again.
        text1.setText("هل أعجبك التطبيق");

        // The two highest ratings lead to the store button; btn_mail stays hidden on this path.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text1.setText("ان مشاركة هذا التقييم على Google Play Store يدعم عملنا و يساهم في تطوره \n" +
                        "هل تود مشاركة التقييم على البلاي ستور\n");


                btn_stor.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.INVISIBLE);


            }
        });
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text1.setText("شكرا جزيلا على التقييم، ان مشاركة هذا التقييم على Google Play Store يدعم عملنا و يساهم في تطوره \n" +
                        "هل تود مشاركة التقييم على البلاي ستور\n");

                btn_stor.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.INVISIBLE);
            }
        });
        // Ratings 3, 2 and 1 lead to the mail button instead, and btn_stor stays hidden.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text1.setText("شكرا جزيلا على التقييم تستطيع مراسلتنا اذا كان لديك اقتراحات أو صادفت مشاكل بالتطبيق بضغط زر ابعث رسالة أو ضغط زر العودة ");

                btn_mail.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.INVISIBLE);
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text1.setText("شكرا جزيلا على التقييم تستطيع مراسلتنا اذا كان لديك اقتراحات أو صادفت مشاكل بالتطبيق بضغط زر ابعث رسالة أو ضغط زر العودة ");

                btn_mail.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.INVISIBLE);
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                text1.setText("شكرا جزيلا على التقييم تستطيع مراسلتنا اذا كان لديك اقتراحات أو صادفت مشاكل بالتطبيق بضغط زر مراسلتنا. أو العودة للتطبيق بضغط زر العودة");


                btn_mail.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                linearlayout.setVisibility(View.INVISIBLE);
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this activity is finished, which returns the user to whichever activity
                // started it.
                finish();}
        });
        btn_mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instruction is set before the chooser opens, so it is what the user reads on
                // returning to this screen.
                text1.setText("نرجو منك استخدام Gmail لكتابة الرسالة سيتم وضع العنوان البريدي بشكل اوتوماتيكي feedback@mail.example ");

                F_send_massege();
            }
        });

        btn_stor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW on an https store link lets the system choose which installed app
                // opens it.
                Intent i = new Intent(Intent.ACTION_VIEW);    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.apprendreladarbouka"));
                startActivity(i);
                  }
        });


    }

    /**
     * With default flags this starts a new MainActivity on top of the stack and leaves this one
     * open below it.
     */
    public void F_Back_to_main(){
        Intent intent= new Intent(takeem.this,MainActivity.class);
        startActivity(intent);
    }

    public void F_send_massege(){
        Log.i("Send email", "");
        String[] TO = { "feedback@mail.example" };
        String[] CC = { "feedback@mail.example" };
        // TO and CC hold the same single address, and the subject and body come prefilled so the
        // user only types the message.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_CC, CC);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "تقييم تطبيق تعلم الأورغ الشرقي");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "نص الرسالة :");

        // Wrapping the intent in createChooser shows the app picker every time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }
}

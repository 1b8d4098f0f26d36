/*
 * Shows the lessons and lesson parts of five levels, opens a chosen part in start_lesson, and
 * sells levels 1 to 4 as in-app products through the Play Billing library. A level button calls
 * F_refresh_level, which restyles the buttons, loads that level's titles from string resources
 * looked up by built names and fills the lesson list. A lesson click then fills the part list, and
 * a part click either opens the lesson or starts a purchase. BB_level_* flags read at creation
 * only style the buttons, while B_level_* flags gate access; onPurchasesUpdated writes the stored
 * flags.
 */
package com.fenrinor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class planing extends AppCompatActivity implements PurchasesUpdatedListener {

    Button btn_level_0,btn_level_1,btn_level_2,btn_level_3,btn_level_4,btn_lesson_saved,mBuyButton0,mBuyButton1,mBuyButton2,mBuyButton3,mBuyButton4;
    private String mAdRemovalPrice;
    private BillingClient mBillingClient;
    /**
     * Holds the level that a click last tried to buy; onPurchasesUpdated reads it on response code
     * 7 to know which level to unlock.
     */
    String  langueg= "",bout_level= "";
    private static final String TAG = "InAppBilling";
    final static String ITEM_SKU_ADREMOVAL1 = "org_level_1";// in-app product, level 1
    final static String ITEM_SKU_ADREMOVAL2 = "org_level_2"; // in-app product, level 2
    final static String ITEM_SKU_ADREMOVAL3 = "org_level_3"; // in-app product, level 3
    final static String ITEM_SKU_ADREMOVAL4 = "org_level_4"; // in-app product, level 4
    ListView ListView_lesson_part, ListView_lesson;
    /**
     * level is the level shown (0 to 4), Lesson_number the 1-based selected lesson, and i_max and
     * lesson_max the part and lesson counts found by get_string_; each count keeps its previous
     * value when all 30 lookups succeed.
     */
    int i=0,media_=0,Lesson_check=0,Lesson_number=1,i_max,lesson_max=12,level=0,tempo=100,tempo_max=160,random,
            cas1=1,i2=0,rytme,tempo_soundpool;
    String [] part_titles;
    String [] lesson_titles;
    private static int save = -1;
    /**
     * BB_level_* are read once in onCreate and only choose button styles; B_level_* start false
     * and gate opening lessons, set true only by the code-7 branch of onPurchasesUpdated or, for
     * levels 3 and 4, reloaded from preferences on their button clicks.
     */
    Boolean BB_level_1, BB_level_2,BB_level_3,BB_level_4, B_level_1=false, B_level_2=false, B_level_3=false, B_level_4=false;
    GlobalClass globalClass;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Preferences are opened and the stored language applied before setContentView, so the
        // inflated layout and every later getString use that locale.
        sharedPreferences = getBaseContext().getSharedPreferences("user_prefs", Context.MODE_PRIVATE);
        langueg =sharedPreferences.getString("App_languege", "");
        F_set_languege( langueg);
        setContentView(R.layout.activity_planing);
        btn_lesson_saved =findViewById(R.id.btn_lesson_Saved);
        btn_level_0=findViewById(R.id.btn_Level_0);
        btn_level_1=findViewById(R.id.btn_Level1);
        btn_level_2=findViewById(R.id.btn_Level2);
        btn_level_3=findViewById(R.id.btn_Level3);
        btn_level_4=findViewById(R.id.btn_Level4);
        mBuyButton1 = findViewById(R.id.btn_buy1);
        mBuyButton2 = findViewById(R.id.btn_buy2);
        mBuyButton3 = findViewById(R.id.btn_buy3);
        mBuyButton4 = findViewById(R.id.btn_buy4);
        mBuyButton0 = findViewById(R.id.btn_buy0);

        ListView_lesson_part = findViewById(R.id.ListView_Lesson_Part);
        ListView_lesson = findViewById(R.id.ListView_Lesson);
        globalClass = (GlobalClass) getApplicationContext();
        // These stored flags were written by handlePurchase or the code-7 branch of
        // onPurchasesUpdated in an earlier session.
        BB_level_1 = sharedPreferences.getBoolean("level_1", false);
        BB_level_2 = sharedPreferences.getBoolean("level_2", false);
        BB_level_3 = sharedPreferences.getBoolean("level_3", false);
        BB_level_4 = sharedPreferences.getBoolean("level_4", false);
        // Needs every level and buy button and the part list looked up above, since it restyles
        // them and clears the part list.
        F_btn_refresh();
        // This activity is the purchase listener, so the result of every launchBillingFlow below
        // comes back to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        // Asks for details of all four products; the reply arrives asynchronously and only the
        // level 2 price is kept.
        List skuList = new ArrayList<> ();
        skuList.add(ITEM_SKU_ADREMOVAL1);
        skuList.add(ITEM_SKU_ADREMOVAL2);
        skuList.add(ITEM_SKU_ADREMOVAL3);
        skuList.add(ITEM_SKU_ADREMOVAL4);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                        if (responseCode == BillingClient.BillingResponse.OK
                                && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                if (ITEM_SKU_ADREMOVAL2.equals(sku)) {
                                    mAdRemovalPrice = price;
                                }
                            }
                        }
                    }
                });
        // The stored level is loaded, but no list is filled until a level button is pressed, which
        // overwrites it.
        level =sharedPreferences.getInt("Level", 1);
        btn_level_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Level 0 has no purchase check, so a click only loads its lessons.
                F_refresh_level(0,btn_level_0);}});

        btn_level_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_refresh_level(1,btn_level_1);
                // While B_level_1 is false, every click also starts the level 1 purchase flow
                // after the lessons are shown.
                if(!B_level_1){
                    bout_level="level_1";

                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(ITEM_SKU_ADREMOVAL1)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    mBillingClient.launchBillingFlow(planing.this, flowParams);  }
            }});

        btn_level_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                F_refresh_level(2,btn_level_2);
                if(!B_level_2){
                    bout_level="level_2";
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(ITEM_SKU_ADREMOVAL2)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    mBillingClient.launchBillingFlow(planing.this, flowParams);  }
            }});

        btn_level_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Level 3 only shows a message and reloads B_level_3 from preferences; it neither
                // loads lessons nor starts a purchase.
                B_level_3=false;
                Toast.makeText(getApplicationContext(),  getString(R.string._00_masseg2_), Toast.LENGTH_LONG).show();
                B_level_3 = sharedPreferences.getBoolean("level_3", false);

            }});
        btn_level_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloading from preferences first lets a purchase already stored by
                // handlePurchase unlock level 4 without starting the flow again.
                B_level_4 = sharedPreferences.getBoolean("level_4", false);
                F_refresh_level(4,btn_level_4);
                if(!B_level_4){
                    bout_level="level_4";
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(ITEM_SKU_ADREMOVAL4)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    mBillingClient.launchBillingFlow(planing.this, flowParams);
                }
            }});
        btn_lesson_saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets orientation 2 where a part click sets 1, then opens start_lesson with the
                // current level; lesson and step are whatever GlobalClass already holds.
                globalClass.setOrientation(2);
                F_go_to_lesson_j_i();
            }});
        ListView_lesson.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, final View view, int position, long id) {
                // List positions are 0-based while lessons count from 1, so the first row becomes
                // lesson 1 and its parts are looked up as "_<level>Lesson_1_<n>".
                Lesson_number=position+1;
                get_string_ ();
                F_set_lesson_parts();
                globalClass.setLesson(Lesson_number);
            }
        });
        ListView_lesson_part.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Step and orientation are stored before the gate, so they change even when the
                // level stays locked.
                globalClass.setStep(position+1);
                globalClass.setOrientation(1);
                // Level 0 is always open; levels 1 to 4 open only when their B_level flag is true.
                if(level==0||(level==1&&B_level_1)||(level==2&&B_level_2)||(level==3&&B_level_3)||(level==4&&B_level_4)){
                    F_go_to_lesson_j_i();
                }
                // Only locked levels 1 and 2 start a purchase here; a part click on locked level 3
                // or 4 does nothing beyond the GlobalClass updates.
                if(level==1&&!B_level_1){
                    bout_level="level_1";
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(ITEM_SKU_ADREMOVAL1)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    mBillingClient.launchBillingFlow(planing.this, flowParams);
                }
                if(level==2&&!B_level_2){
                    bout_level="level_2";
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                            .setSku(ITEM_SKU_ADREMOVAL2)
                            .setType(BillingClient.SkuType.INAPP)
                            .build();
                    mBillingClient.launchBillingFlow(planing.this, flowParams);
                }

            }
        });
    }
    /**
     * For i from 0 to 29 looks up the part title "_<level>Lesson_<Lesson_number>_<i+1>" and the
     * lesson title "_<level>Lesson_<i+1>" among this package's strings, where getIdentifier
     * returns 0 for a missing name. Example: level 1, lesson 2 with _1Lesson_2_1 to _1Lesson_2_5
     * present and _1Lesson_2_6 absent gives i_max = 5. Titles found after a gap are stored but lie
     * beyond the count, so they are never listed.
     */
    public void get_string_(){
        // The title arrays are reallocated on each call, so titles of a previous level or lesson
        // do not linger in unused slots.
        int [] part_ids= new int [30];
        int [] lesson_ids= new int [30];
        part_titles = new String[30];
        lesson_titles = new String[30];
        Boolean check_string =true,check_string_2=true;
        for (int i=0; i<=29; i++) {
            part_ids[i] = getResources().getIdentifier("_" + String.valueOf(level) + "Lesson_" + String.valueOf(Lesson_number) + "_" + String.valueOf(i+1), "string",  getPackageName());
            lesson_ids[i] = getResources().getIdentifier("_" + String.valueOf(level) + "Lesson_" + String.valueOf(i+1), "string",  getPackageName());
            // The check flag makes only the first gap count; later missing ids leave i_max
            // unchanged.
            if(part_ids[i] == 0&&check_string==true){
                i_max =i;
                check_string = false;}
            if (part_ids[i] != 0) {
                part_titles[i] = getResources().getString(part_ids[i]);}

            if (lesson_ids[i] != 0) {
                lesson_titles[i] = getResources().getString(lesson_ids[i]);}
            if(lesson_ids[i] == 0&&check_string_2==true){
                lesson_max =i;
                check_string_2 = false;}
        }
    }
    /**
     * Lists parts 1 to i_max as "<lesson>.<part> : title", e.g. " 2.3 : ..." for the third part of
     * lesson 2; get_string_ must have run for the same lesson first.
     */
    public void F_set_lesson_parts(){

        ArrayList<String> items = new ArrayList<> ();
        for (int i=0; i<i_max; i++) {
            items.add(" "+Integer.toString(Lesson_number)+"."+Integer.toString(i+1)+" : "+part_titles[i]);
        }
        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        ListView_lesson_part.setAdapter(itemsAdapter);
    }
    /**
     * Passes the selected level through GlobalClass just before starting start_lesson, since the
     * intent itself carries no extras.
     */
    public void F_go_to_lesson_j_i(){
        globalClass.setLevel(level);
        Intent intent = new Intent(this, start_lesson.class);
        startActivity(intent);
    }
    /**
     * Lists lessons 1 to lesson_max as "n- title" from the titles get_string_ loaded for the
     * current level.
     */
    public void F_Set_Lessons(){ArrayList<String> items = new ArrayList<> ();
        for (int i=0; i<lesson_max; i++) {
            items.add(" "+Integer.toString(i+1)+"- "+lesson_titles[i]);
        }
        ArrayAdapter<String> itemsAdapter =
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, items);
        ListView_lesson.setAdapter(itemsAdapter);
    }
    public void F_user_masseg(){
        Intent intent = new Intent(this, massege_user.class);
        startActivity(intent);
    }
    public void F_get_lesson(){
        get_string_ ();
    }
    /**
     * Order matters: level must be set before get_string_ builds resource names, and F_btn_refresh
     * resets all buttons before the pressed one gets its highlight.
     */
    public void F_refresh_level(int lev, Button btn){
        level=lev;
        F_btn_refresh();
        F_btn_pressed(btn);
        F_get_lesson();
        F_Set_Lessons();
    }
    /**
     * Level 0 always gets the open style and its buy button the owned style; levels 1 to 4 keep
     * the locked style unless their BB_level flag is true.
     */
    public void F_btn_refresh(){
        btn_level_0.setBackground(getResources().getDrawable(R.drawable.button_background_2));
        btn_level_1.setBackground(getResources().getDrawable(R.drawable.button_background_10));
        btn_level_2.setBackground(getResources().getDrawable(R.drawable.button_background_10));
        btn_level_3.setBackground(getResources().getDrawable(R.drawable.button_background_10));
        btn_level_4.setBackground(getResources().getDrawable(R.drawable.button_background_10));
        mBuyButton0.setBackgroundResource(R.drawable.button_background_9_8);
        if(BB_level_1){
            btn_level_1.setBackground(getResources().getDrawable(R.drawable.button_background_2));
            mBuyButton1.setBackgroundResource(R.drawable.button_background_9_8);}
        if(BB_level_2){
            btn_level_2.setBackground(getResources().getDrawable(R.drawable.button_background_2));
            mBuyButton2.setBackgroundResource(R.drawable.button_background_9_8);}
        if(BB_level_3){
            btn_level_3.setBackground(getResources().getDrawable(R.drawable.button_background_2));
            mBuyButton3.setBackgroundResource(R.drawable.button_background_9_8);}
        if(BB_level_4){
            btn_level_4.setBackground(getResources().getDrawable(R.drawable.button_background_2));
            mBuyButton4.setBackgroundResource(R.drawable.button_background_9_8);}
        // Clearing the part list keeps parts of the previous lesson from showing under a newly
        // chosen level.
        ListView_lesson_part.setAdapter(null);
    }
    /**
     * F_btn_refresh resets backgrounds but not text colour, so a button keeps black text once it
     * has been pressed.
     */
    public void F_btn_pressed(Button btn ){
        btn.setBackground(getResources().getDrawable(R.drawable.button_background_5));
        btn.setTextColor(Color.BLACK);}

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK
                &&  purchases != null) {
            for (Purchase purchase : purchases) {  handlePurchase(purchase);   }
        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            Log.d(TAG, "User Canceled" + responseCode);
        }else if (responseCode == 7) {
            if(bout_level=="level_1"){
                B_level_1=true;
                sharedPreferences.edit().putBoolean("level_1", true).apply();
                F_refresh_level(1,btn_level_1);
            }
            if(bout_level=="level_2"){
                B_level_2=true;
                sharedPreferences.edit().putBoolean("level_2", true).apply();
                F_refresh_level(2,btn_level_2);
            }
            if(bout_level=="level_3"){
                B_level_3=true;
                sharedPreferences.edit().putBoolean("level_3", true).apply();
                F_refresh_level(3,btn_level_3);
            }
            if(bout_level=="level_4"){
                B_level_4=true;
                sharedPreferences.edit().putBoolean("level_4", true).apply();
                F_refresh_level(4,btn_level_4);
            }
        } else {
            Log.d(TAG, "Other code" + responseCode);}
    }
    /**
     * Maps each product id to its "level_N" preference key; a purchase with any other id writes
     * nothing.
     */
    private void handlePurchase(Purchase purchase) {
        if (purchase.getSku().equals(ITEM_SKU_ADREMOVAL1)) {
            sharedPreferences.edit().putBoolean("level_1", true).apply();        }
        if (purchase.getSku().equals(ITEM_SKU_ADREMOVAL2)) {
            sharedPreferences.edit().putBoolean("level_2", true).apply();        }
        if (purchase.getSku().equals(ITEM_SKU_ADREMOVAL3)) {
            sharedPreferences.edit().putBoolean("level_3", true).apply();        }
        if (purchase.getSku().equals(ITEM_SKU_ADREMOVAL4)) {
            sharedPreferences.edit().putBoolean("level_4", true).apply();        }
    }
    public void F_web(){
        Intent intent = new Intent(this, open_video_from_youtube.class);
        startActivity(intent);}
    /**
     * Replaces the default Locale and the base context's resource configuration with one built
     * from the given language code, the same code settings stores.
     */
    public void F_set_languege(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale=locale;
        getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
    }
}

/*
 * Start screen that fades in a logo, two images and three labels, then lets the user pick all
 * ideas or categories; either tap opens MainActivity and finishes this screen. The choice is not
 * put in the Intent but left in public static flags for other code to read, so it holds for the
 * rest of the process and a later tap overwrites only the flags that handler sets.
 */
package com.app.NeckTattooIdeasAndDesigns.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.NeckTattooIdeasAndDesigns.R;
import com.app.NeckTattooIdeasAndDesigns.databases.prefs.AdsPref;
import com.app.NeckTattooIdeasAndDesigns.models.Settings;

public class ActivityNeckTattooPrva extends AppCompatActivity {
    AdsPref adsPref;
    /**
     * Process-wide flags; this screen writes only DISPLAY_CATEGORY_AS_MAIN_SCREEN, FEATURED_BTN
     * and OTHERS_BTN, while RECENT_BTN and POPULAR_BTN keep whatever value other code gives them
     * (false by default).
     */
    public static boolean DISPLAY_CATEGORY_AS_MAIN_SCREEN;
    public static boolean FEATURED_BTN;
    public static boolean RECENT_BTN;
    public static boolean POPULAR_BTN;
    public static boolean OTHERS_BTN;
    ImageView start;
    ImageView logostart, img_ideas, img_categories;
    TextView textchoose, textideas, textcategories, textprivacy;
    LinearLayout lin_start_categories;
    LinearLayout lin_start_all;

    Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aktivnost_prva);
        adsPref = new AdsPref(ActivityNeckTattooPrva.this);

        logostart = findViewById(R.id.logostart);
        img_ideas = findViewById(R.id.img_all_ideas);
        img_categories = findViewById(R.id.img_categories);

        textchoose = findViewById(R.id.choose_text);
        textideas = findViewById(R.id.text_all_ideas);
        textcategories = findViewById(R.id.textcategories);

        lin_start_all = findViewById(R.id.start_all);
        lin_start_categories = findViewById(R.id.start_categories);

        // Alpha is zeroed first so each fade runs from invisible to opaque.
        textideas.setAlpha(0);
        // In onCreate the views are not laid out yet, so getHeight() usually returns 0 and the
        // translation is then no move at all. Labels wait 2500 ms and run 1800 ms, ending about
        // 4300 ms after start.
        textideas.animate().translationY(textideas.getHeight()).alpha(1).setStartDelay(2500).setDuration(1800);

        textcategories.setAlpha(0);
        textcategories.animate().translationY(textcategories.getHeight()).alpha(1).setStartDelay(2500).setDuration(1800);

        textchoose.setAlpha(0);
        // The prompt starts at 1500 ms, between the images (no delay) and the two labels.
        textchoose.animate().translationY(textchoose.getHeight()).alpha(1).setStartDelay(1500).setDuration(1800);

        logostart.setAlpha(0);
        logostart.animate().translationY(logostart.getHeight()).alpha(1).setDuration(1800);

        img_ideas.setAlpha(0);
        img_ideas.animate().translationY(img_ideas.getHeight()).alpha(1).setDuration(1800);

        img_categories.setAlpha(0);
        img_categories.animate().translationY(img_categories.getHeight()).alpha(1).setDuration(1800);

        lin_start_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DISPLAY_CATEGORY_AS_MAIN_SCREEN = false;
                Intent intent = new Intent(ActivityNeckTattooPrva.this, MainActivity.class);
                FEATURED_BTN = true;
                startActivity(intent);
                // Finishing after startActivity drops this screen from the back stack, so Back
                // from MainActivity does not return here.
                finish();
            }
        });

        lin_start_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FEATURED_BTN may be left set by an earlier all-ideas choice in this process.
                FEATURED_BTN = false;
                OTHERS_BTN = true;
                Intent intent = new Intent(ActivityNeckTattooPrva.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }
}

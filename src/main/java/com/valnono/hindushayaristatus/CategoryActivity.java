/*
 * Shows one screen of categories. It reads a language id, a heading and a mode flag from the
 * launching Intent, then loads the matching category rows from the database named by the app_db
 * string. The database is opened for that single query and closed before the list is built. The
 * parallel name, id and reward lists go to CategoryCustomAdapter, which handles row taps.
 */
package com.valnono.hindushayaristatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.ads.banner.Banner;
import com.valnono.appClasses.StartApp;
import com.valnono.appClasses.categoryBeen;
import com.valnono.appClasses.dbHelper;

public class CategoryActivity extends AppCompatActivity {

    ListView CategoryList;
    private String dbName;
    private dbHelper appDbHelper;
    private categoryBeen category;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartApp startApp = new StartApp(this);
        setContentView(R.layout.activity_category);
        getSupportActionBar().hide();
        Banner startAppBanner = findViewById(R.id.startAppBanner);
        startAppBanner.loadAd();
        dbName = getResources().getString(R.string.app_db);
        Intent intent = getIntent();
        String langId = intent.getStringExtra("langId");
        String catType = intent.getStringExtra("cat_type");
        String shOpt = intent.getStringExtra("sh_opt");
        TextView title = findViewById(R.id.title);
        // Neither catType nor shOpt is null-checked, so the launching Intent must supply both the
        // "cat_type" and "sh_opt" extras.
        title.setText(catType.trim());
        appDbHelper = new dbHelper(this, dbName);
        appDbHelper.open_database();
        // An sh_opt of "1" or "3" picks one of the two fixed query methods and ignores langId; any
        // other value, for example "2", queries by langId.
        if (shOpt.equals("1")) {
            category = appDbHelper.getBhagwanCatagoryShayari();
        } else if (shOpt.equals("3")) {
            category = appDbHelper.getBhagwanCatagoryStatus();
        } else {
            category = appDbHelper.getCatagory(langId);
        }
        appDbHelper.close();
        CategoryCustomAdapter adapter = new CategoryCustomAdapter(this, R.layout.custom_category_view, category.getCatName(), category.getCatId(), category.getReward(), dbName, langId);
        CategoryList = findViewById(R.id.categoryList);
        CategoryList.setAdapter(adapter);
        View btnBack = findViewById(R.id.btn_back);
        // finish() runs on the first touch event the button gets, such as ACTION_DOWN, and
        // returning false leaves that event unconsumed.
        btnBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });

    }

}

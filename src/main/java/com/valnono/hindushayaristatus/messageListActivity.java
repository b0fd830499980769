/*
 * Lists the messages of one category. The database name, heading and category id come from the
 * Intent set by CategoryCustomAdapter. Messages for that id are queried once and the database is
 * closed. The rows then go to messageListCustomAdapter, which opens MessageDetailActivity on a
 * tap.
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
import com.valnono.appClasses.dbHelper;
import com.valnono.appClasses.messageBeen;

public class messageListActivity extends AppCompatActivity {

    private messageBeen messageList;
    private dbHelper appDbHelper;
    String CatType, CatId, dbName, msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartApp startApp = new StartApp(this);
        setContentView(R.layout.activity_message_list);
        getSupportActionBar().hide();
        Banner startAppBanner = findViewById(R.id.startAppBanner);
        startAppBanner.loadAd();
        Intent intent = getIntent();
        // getCharSequenceExtra also returns the String extras put by CategoryCustomAdapter, since
        // a String is a CharSequence. A missing extra makes toString() throw NullPointerException.
        dbName = intent.getCharSequenceExtra("dbName").toString();
        CatType = intent.getCharSequenceExtra("CatType").toString().trim();
        CatId = intent.getStringExtra("CatId");
        TextView title = findViewById(R.id.title);
        title.setText(CatType);
        appDbHelper = new dbHelper(this, dbName);
        appDbHelper.open_database();
        // The same messageBeen is passed to the adapter together with its getSms() list, so the
        // row texts and the list forwarded to the detail screen both come from this one query.
        messageList = appDbHelper.getMessagelist(CatId);
        appDbHelper.close();
        messageListCustomAdapter adapter = new messageListCustomAdapter(this, R.layout.custom_message_list_view, messageList.getSms(), messageList, CatType, CatId);
        final ListView list = findViewById(R.id.ListSMS);
        list.setAdapter(adapter);
        View btnBack = findViewById(R.id.btn_back);
        // As in CategoryActivity, the first touch event finishes the screen and is left
        // unconsumed.
        btnBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });
    }

}

/*
 * Shows one category's messages as swipeable pages, opening at the message that was tapped, with
 * previous/next, share, WhatsApp share and copy buttons. The message list, start index, heading
 * and category id come from Intent extras set by messageListCustomAdapter. startApp.showFullAdd is
 * called once during creation. After that, click_count is raised by page selections and arrow
 * presses, and once it reaches five it is reset and showFullAdd is called again. Share and copy
 * both build their text from the heading and the message on the current page.
 */
package com.valnono.hindushayaristatus;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.ads.banner.Banner;
import com.valnono.appClasses.StartApp;
import com.valnono.appClasses.Util;
import com.valnono.appClasses.dbHelper;
import com.valnono.appClasses.messageBeen;

import java.util.ArrayList;

public class MessageDetailActivity extends AppCompatActivity {

    /**
     * Comes from the "MessagesList" extra; each pager position is an index into this list.
     */
    ArrayList<String> MessagesList;
    ArrayList<String> Answer;
    ArrayList<String> titleList;
    ArrayList<String> ritList;
    ViewPager viewPager;
    PagerAdapter adapter;
    String MsgCat;
    int MsgId;
    TextView title;
    private dbHelper appDbHelper;
    private messageBeen messageList;

    ImageView imgPopup;

    String catId;
    /**
     * Shared by the page listener and both arrow buttons; each showFullAdd call triggered by the
     * count resets it to 0.
     */
    int click_count=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final StartApp startApp = new StartApp(this);
        startApp.showFullAdd();
        setContentView(R.layout.activity_message_detail);
        getSupportActionBar().hide();
        Banner startAppBanner = findViewById(R.id.startAppBanner);
        startAppBanner.loadAd();
        Intent intent = getIntent();
        MessagesList = intent.getStringArrayListExtra("MessagesList");
        // Defaults to 0 when the extra is absent, so the pager then opens on its first page.
        MsgId = intent.getIntExtra("MsgId", 0);
        MsgCat = intent.getStringExtra("MsgCat");
        catId = intent.getStringExtra("catId");
        title = findViewById(R.id.title);
        title.setText(MsgCat);

        viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(MessageDetailActivity.this, MessagesList, titleList, ritList);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the target page exists. The listener is added afterwards, so
        // opening on MsgId does not count toward click_count.
        viewPager.setCurrentItem(MsgId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                click_count++;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Checked on every scroll state change. Any count of five or more, for example 6,
                // resets it to 0 and calls showFullAdd.
                if(click_count >=5) {
                    click_count = 0;
                    startApp.showFullAdd();
                }
            }
        });
        View btnPrev = findViewById(R.id.btn_prev);
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page this requests index -1, and ViewPager clamps it to 0, so the
                // page stays the same while click_count still increases.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                click_count++;

                // Here only an exact 5 triggers the reset and the showFullAdd call.
                if(click_count ==5) {
                    click_count = 0;
                    startApp.showFullAdd();
                }

            }
        });
        View btnNext = findViewById(R.id.btn_forw);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                click_count++;

                if(click_count ==5) {
                    click_count = 0;
                    startApp.showFullAdd();
                }
            }
        });

        View detailTextShare = findViewById(R.id.detailTextShare);
        detailTextShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the heading, three line separators, the current page's
                // message and four trailing separators.
                String text = MsgCat + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        MessagesList.get(viewPager.getCurrentItem()) + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator");
                Util.textShare(getApplicationContext(), text);
            }
        });

        View Whatsuppshare = findViewById(R.id.btn_what);
        Whatsuppshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = MsgCat + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") +
                        MessagesList.get(viewPager.getCurrentItem()) + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator");
                // Builds the same text as the share button, passed to Util.whatsuppShare with the
                // application context.
                Util.whatsuppShare(getApplicationContext(), text);
            }
        });

        View btnCopy = findViewById(R.id.btn_copy);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgCoyp();
            }
        });

        View btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    /**
     * Copies the share text with the more_app string appended, then shows a confirmation dialog
     * whose OK button only dismisses it.
     */
    public void msgCoyp() {
        String text = MsgCat + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") +
                MessagesList.get(viewPager.getCurrentItem()) + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + System.getProperty("line.separator") + getResources().getString(R.string.more_app);
        // Below Honeycomb only android.text.ClipboardManager is available, and there the text goes
        // through Html.fromHtml so any markup is stripped. The newer path stores the raw string as
        // a plain-text ClipData labelled "Copied Text".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(Html.fromHtml(text).toString());
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Message copied...");
        alertDialog.setMessage("This Message has been copied to clipboard.\nPlease use Long Press to paste it any where you want.\nExample:Go to your facebook wall LongPress to paste this message in your wall and share it.");
        alertDialog.setNegativeButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        alertDialog.show();
    }

}

/*
 * Builds one row per message text for messageListActivity, and every row gets the same icon,
 * chosen by the category id. A tap on a row's text area starts MessageDetailActivity with the
 * whole message list and the tapped position, so the pager opens on that message.
 */
package com.valnono.hindushayaristatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnono.appClasses.messageBeen;

import java.util.ArrayList;

public class messageListCustomAdapter extends ArrayAdapter<String> {

    Activity mContext;
    int mRrsource;
    /**
     * The row texts; because the super call receives this list, its size sets the row count.
     */
    ArrayList<String> messageList;
    String smsCat, CatId, langId;
    /**
     * Source of the list forwarded to the detail screen. It must hold the same messages in the
     * same order as messageList, so that position points at the tapped text.
     */
    private messageBeen msgBeen;

    public messageListCustomAdapter(Activity mContext, int mRrsource, ArrayList<String> messageList, messageBeen msgBeen, String smsCat, String CatId) {
        super(mContext, mRrsource, messageList);
        this.mContext = mContext;
        this.mRrsource = mRrsource;
        this.messageList = messageList;
        this.smsCat = smsCat;
        this.CatId = CatId;
        this.msgBeen = msgBeen;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflacter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflacter.inflate(R.layout.custom_message_list_view, null);
        TextView text1 = customView.findViewById(R.id.text1);
        ImageView cat_img = customView.findViewById(R.id.listicon);
        // Leading and trailing whitespace is trimmed, then Html.fromHtml renders any markup in the
        // stored text, for example turning a <br> into a line break.
        text1.setText(Html.fromHtml(messageList.get(position).trim()));

        // Uses the same id-to-drawable table as the category rows, but on the CatId string: 13
        // shares cat_id4, 283 shares cat_id282, and unlisted ids keep the layout's icon. CatId
        // must be non-null.
        if (CatId.equals("1")) {
            cat_img.setImageResource(R.drawable.cat_id1);
        } else if (CatId.equals("2") || CatId.equals("12")) {
            cat_img.setImageResource(R.drawable.cat_id2);

        } else if (CatId.equals("3") || CatId.equals("15")) {
            cat_img.setImageResource(R.drawable.cat_id3);

        } else if (CatId.equals("4") || CatId.equals("13")) {
            cat_img.setImageResource(R.drawable.cat_id4);

        } else if (CatId.equals("5") || CatId.equals("16")) {
            cat_img.setImageResource(R.drawable.cat_id5);

        } else if (CatId.equals("6")) {
            cat_img.setImageResource(R.drawable.cat_id6);

        } else if (CatId.equals("7")) {
            cat_img.setImageResource(R.drawable.cat_id7);

        } else if (CatId.equals("9")) {
            cat_img.setImageResource(R.drawable.cat_id9);

        } else if (CatId.equals("10")) {
            cat_img.setImageResource(R.drawable.cat_id10);

        } else if (CatId.equals("11")) {
            cat_img.setImageResource(R.drawable.cat_id11);

        } else if (CatId.equals("19")) {
            cat_img.setImageResource(R.drawable.cat_id19);

        } else if (CatId.equals("20") || CatId.equals("17")) {
            cat_img.setImageResource(R.drawable.cat_id20);

        } else if (CatId.equals("21") || CatId.equals("14")) {
            cat_img.setImageResource(R.drawable.cat_id21);

        } else if (CatId.equals("276")) {
            cat_img.setImageResource(R.drawable.cat_id276);

        } else if (CatId.equals("277")) {
            cat_img.setImageResource(R.drawable.cat_id277);

        } else if (CatId.equals("278") || CatId.equals("279")) {
            cat_img.setImageResource(R.drawable.cat_id278);

        } else if (CatId.equals("282") || CatId.equals("283")) {
            cat_img.setImageResource(R.drawable.cat_id282);

        }

        // Only the lineatText block receives the click, not the whole row view.
        LinearLayout line_catChosse = customView.findViewById(R.id.lineatText);
        line_catChosse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MessageDetailActivity.class);
                intent.putExtra("MsgCat", smsCat);
                intent.putExtra("catId", CatId);
                // The full list travels in the Intent so the detail screen can page through it
                // without another query, and MsgId tells it which page to open.
                intent.putStringArrayListExtra("MessagesList", msgBeen.getSms());
                intent.putExtra("MsgId", position);
                intent.putExtra("langId", langId);
                mContext.startActivity(intent);
            }
        });
        return customView;
    }
}

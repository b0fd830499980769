/*
 * Builds one row per category for CategoryActivity's list and decides what a tap does. A row whose
 * reward value is not 0 starts messageListActivity directly. A row whose reward value is 0 first
 * shows a dialog, and its Confirm button hands the prepared Intent and the category id to
 * StartApp.showRewardAdd. The lock icon, the category icon and the Intent extras are all taken
 * from the three lists at the same position.
 */
package com.valnono.hindushayaristatus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnono.appClasses.StartApp;

import java.util.ArrayList;

/**
 * Row adapter for categories. catNameList, cat_id and reward_array are parallel lists indexed by
 * the same position.
 */
public class CategoryCustomAdapter extends ArrayAdapter<String> {

    /**
     * Host Activity, used for inflating rows, looking up strings, building the dialog and starting
     * activities.
     */
    Activity mContext;
    int mRrsource;
    ArrayList<String> catNameList;
    ArrayList<Integer> cat_id;
    String dbName;
    String LangId;
    private int catImages[] = {R.drawable.opt_img1,
            R.drawable.opt_img2
    };
    private int[] catImg;
    /**
     * A value of 0 marks a locked category; any other value is treated as unlocked.
     */
    ArrayList<Integer> reward_array;

    /**
     * The super call passes catNameList, so the row count follows its size. cat_id and
     * reward_array need at least as many entries, or get(position) throws
     * IndexOutOfBoundsException.
     */
    public CategoryCustomAdapter(Activity mContext, int mRrsource, ArrayList<String> catNameList, ArrayList<Integer> cat_id, ArrayList<Integer> reward_array, String dbName, String LangId) {
        super(mContext, mRrsource, catNameList);
        this.mContext = mContext;
        this.mRrsource = mRrsource;
        this.catNameList = catNameList;
        this.cat_id = cat_id;
        this.dbName = dbName;
        this.reward_array = reward_array;
        this.LangId = LangId;
    }

    /**
     * A new row is inflated on each call and convertView is not read. The row then gets its name,
     * lock icon, category icon and a tap handler bound to this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflacter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflacter.inflate(R.layout.custom_category_view, null);
        TextView text1 = customView.findViewById(R.id.text1);
        // trim() affects only the displayed text; the Intent below still carries the untrimmed
        // name.
        text1.setText(catNameList.get(position).trim());
        ImageView imgReward = customView.findViewById(R.id.imageView);
        // Comparing the Integer with 0 unboxes it, so entries must be non-null. When the value is
        // non-zero, imageView keeps whatever its layout sets.
        if (reward_array.get(position) == 0) {
            imgReward.setImageResource(R.drawable.lock);
        }
        ImageView cat_img = customView.findViewById(R.id.cat_img);
        // Ids are compared as decimal strings, and several ids share one drawable: 12 maps to
        // cat_id2 and 17 to cat_id20. An id that is not listed, such as 8, leaves the layout's
        // icon unchanged.
        if (cat_id.get(position).toString().equals("1")) {
            cat_img.setImageResource(R.drawable.cat_id1);
        } else if (cat_id.get(position).toString().equals("2") || cat_id.get(position).toString().equals("12")) {
            cat_img.setImageResource(R.drawable.cat_id2);

        } else if (cat_id.get(position).toString().equals("3") || cat_id.get(position).toString().equals("15")) {
            cat_img.setImageResource(R.drawable.cat_id3);

        } else if (cat_id.get(position).toString().equals("4") || cat_id.get(position).toString().equals("13")) {
            cat_img.setImageResource(R.drawable.cat_id4);

        } else if (cat_id.get(position).toString().equals("5") || cat_id.get(position).toString().equals("16")) {
            cat_img.setImageResource(R.drawable.cat_id5);

        } else if (cat_id.get(position).toString().equals("6")) {
            cat_img.setImageResource(R.drawable.cat_id6);

        } else if (cat_id.get(position).toString().equals("7")) {
            cat_img.setImageResource(R.drawable.cat_id7);

        } else if (cat_id.get(position).toString().equals("9")) {
            cat_img.setImageResource(R.drawable.cat_id9);

        } else if (cat_id.get(position).toString().equals("10")) {
            cat_img.setImageResource(R.drawable.cat_id10);

        } else if (cat_id.get(position).toString().equals("11")) {
            cat_img.setImageResource(R.drawable.cat_id11);

        } else if (cat_id.get(position).toString().equals("19")) {
            cat_img.setImageResource(R.drawable.cat_id19);

        } else if (cat_id.get(position).toString().equals("20") || cat_id.get(position).toString().equals("17")) {
            cat_img.setImageResource(R.drawable.cat_id20);

        } else if (cat_id.get(position).toString().equals("21") || cat_id.get(position).toString().equals("14")) {
            cat_img.setImageResource(R.drawable.cat_id21);

        } else if (cat_id.get(position).toString().equals("276")) {
            cat_img.setImageResource(R.drawable.cat_id276);

        } else if (cat_id.get(position).toString().equals("277")) {
            cat_img.setImageResource(R.drawable.cat_id277);

        } else if (cat_id.get(position).toString().equals("278") || cat_id.get(position).toString().equals("279")) {
            cat_img.setImageResource(R.drawable.cat_id278);

        } else if (cat_id.get(position).toString().equals("282") || cat_id.get(position).toString().equals("283")) {
            cat_img.setImageResource(R.drawable.cat_id282);
        }

        // position is final, so each row's listener reads the list entries at its own index.
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built before the lock check so that the same extras exist whether
                // it is started below or handed to showRewardAdd. messageListActivity reads the
                // same keys: CatType, dbName and CatId, with CatId stored as a string.
                final Intent intent = new Intent(mContext, messageListActivity.class);
                intent.putExtra("CatType", catNameList.get(position));
                intent.putExtra("dbName", dbName);
                intent.putExtra("CatId", cat_id.get(position).toString());
                if (reward_array.get(position) == 0) {
                    // Locked category: offer a rewarded ad before opening it
                    String msg = "";
                    // LangId values "1" to "4" select lock_1 to lock_4. Any other value leaves msg
                    // empty, so the dialog shows no text. LangId must be non-null.
                    if (LangId.equals("1")) {
                        msg = mContext.getString(R.string.lock_1);
                    } else if (LangId.equals("2")) {
                        msg = mContext.getString(R.string.lock_2);
                    } else if (LangId.equals("3")) {
                        msg = mContext.getString(R.string.lock_3);
                    } else if (LangId.equals("4")) {
                        msg = mContext.getString(R.string.lock_4);
                    }
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
                    // Because the dialog is cancelable, Back or a tap outside it closes the dialog
                    // without running either button.
                    alertDialog.setCancelable(true);
                    // Setting Dialog Title
                    alertDialog.setTitle("");
                    // Setting Dialog Message
                    alertDialog.setMessage(msg);
                    // Setting Positive Button
                    alertDialog.setPositiveButton("Confirm",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // A new StartApp is created from the adapter's Activity on
                                    // each confirm. Only the category id and the prepared Intent
                                    // are passed on; this code does not start the activity itself.
                                    StartApp startApp = new StartApp(mContext);
                                    startApp.showRewardAdd(cat_id.get(position).toString(), intent);
                                }
                            });
                    // Setting Negative Button
                    alertDialog.setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                // Cancel only dismisses the dialog and starts nothing.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    // Showing Alert Message
                    alertDialog.create().show();
                } else {
                    // Unlocked categories open the message list immediately.
                    mContext.startActivity(intent);
                }
            }
        });
        return customView;
    }
}

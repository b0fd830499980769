/*
 * Provides ViewPager pages, one per string in Messages. Each page inflates custom_view_pager and
 * shows the message rendered from HTML in a text view that scrolls vertically. Pages are added to
 * the container when created and removed when destroyed, and the inflated root itself serves as
 * the page key.
 */
package com.valnono.hindushayaristatus;

import android.content.Context;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> Messages;
    ArrayList<String> MeanList;
    ArrayList<String> ritList;
    LayoutInflater inflater;


    public ViewPagerAdapter(Context context, ArrayList<String> Messages, ArrayList<String> MeanList,
                            ArrayList<String> ritList) {
        this.context = context;
        this.Messages = Messages;
        this.MeanList = MeanList;
        this.ritList = ritList;
    }

    @Override
    public int getCount() {
        // Messages must be non-null; the page count equals its size.
        return Messages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the inflated root itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly below and
        // removed again in destroyItem.
        View itemView = inflater.inflate(R.layout.custom_view_pager, container, false);

        TextView txtMessage = itemView.findViewById(R.id.txtMessage);
        // Lets a message taller than the page scroll inside its own TextView.
        txtMessage.setMovementMethod(new ScrollingMovementMethod());
        txtMessage.setText(Html.fromHtml(Messages.get(position).trim()));

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

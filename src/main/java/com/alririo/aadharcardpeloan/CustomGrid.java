/*
 * Turns three parallel string lists (names, image URLs and links) into grid cells, each showing a
 * name and an icon that Picasso loads from its URL, with the launcher icon as the placeholder. The
 * cell count comes from the image list alone, so the name list must be at least as long or getView
 * fails on a missing index.
 */
package com.alririo.aadharcardpeloan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CustomGrid extends BaseAdapter {

    ArrayList<String> imageId = new ArrayList<>();
    ArrayList<String> link = new ArrayList<>();
    ArrayList<String> appname = new ArrayList<>();

    private Context mContext;


    /**
     * Keeps the caller's lists themselves rather than copies, so later changes to them appear the
     * next time the grid redraws.
     */
    public CustomGrid(Context c, ArrayList<String> appname, ArrayList<String> pass_image_url, ArrayList<String> link) {
        mContext = c;
        this.appname = appname;
        imageId = pass_image_url;
        this.link = link;
    }

    public int getCount() {
        return imageId.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    // Inflates a grid cell (or reuses one) and shows the app name and icon for the position
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View grid = convertView;
        if (convertView == null) {
            grid = layoutInflater.inflate(R.layout.grid_single, null);
        }
        TextView textView = grid.findViewById(R.id.grid_text);
        ImageView imageView = grid.findViewById(R.id.grid_image);
        textView.setText(appname.get(position));
        textView.setSelected(true);
        // The placeholder shows while the URL loads, including in a reused cell that held another
        // position's icon.
        Picasso.with(mContext).load(imageId.get(position)).placeholder(R.mipmap.ic_launcher).into(imageView);
        return grid;

    }
}

/*
 * Builds a fixed list of OurApp entries once, in the constructor, by pairing two string arrays by
 * index, and shows each entry as a row with a name and a download view. The row's position is kept
 * in the download view's tag, so one shared click handler can find the entry again through
 * getItem.
 */
package com.solrivo.android.main.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.model.OurApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The publisher's other apps, from the our_app_names and our_app_packages arrays.
 */
public class OurAppsAdapter extends RecyclerView.Adapter<OurAppsAdapter.Holder> {
    private final List<OurApp> apps = new ArrayList<>();

    public OurAppsAdapter(Context context) {
        Resources res = context.getResources();
        String[] names = res.getStringArray(R.array.our_app_names);
        String[] packages = res.getStringArray(R.array.our_app_packages);
        // Names and packages are paired by index; packages must have at least as many entries as
        // names, or the constructor throws, and any extra packages are ignored.
        for (int i = 0; i < names.length; i++)
            apps.add(new OurApp(names[i], packages[i]));
    }

    /**
     * position must lie within getItemCount; the positions come from the tags set in
     * onBindViewHolder.
     */
    public OurApp getItem(int position) {
        return apps.get(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached to it, because RecyclerView attaches rows
        // itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.our_app_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(apps.get(position).getName());
        // ActivityOurApps.onDownloadClick reads the row's position from the tag.
        holder.download.setTag(position);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final View download;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            download = itemView.findViewById(R.id.download);
        }
    }
}

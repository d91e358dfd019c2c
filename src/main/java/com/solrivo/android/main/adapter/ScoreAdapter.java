/*
 * Shows the rows of a score table in a RecyclerView. loadScores reads every row of the named table
 * into the list in memory, in the given order, and refreshes the view. getScores hands out that
 * same list, so the screen can reorder it and then notify the adapter. Each row shows the name,
 * the points, the duration string as stored and the date taken from the stored time; the row whose
 * id equals highlighted gets the highlight color.
 */
package com.solrivo.android.main.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.database.DatabaseHelper;
import com.solrivo.android.main.model.Score;

import java.util.ArrayList;
import java.util.List;

/**
 * The scores of one table. The row whose id is highlighted stands out.
 */
public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.Holder> {
    private final Context context;
    private final DatabaseHelper database;
    /**
     * Id of the row to highlight; an id that matches no row highlights nothing.
     */
    private final long highlighted;
    private final List<Score> scores = new ArrayList<>();

    public ScoreAdapter(Context context, long highlighted, String table) {
        this.context = context;
        database = new DatabaseHelper(context);
        this.highlighted = highlighted;
    }

    /** Reads the whole table in the given SQL order and shows it. */
    public void loadScores(String table, String orderBy) {
        scores.clear();
        // orderBy is raw SQL such as points desc; null leaves the order to the database.
        Cursor c = database.getReadableDatabase().query(table, new String[]{"id", "name", "points", "duration", "time"}, null, null, null, null, orderBy);
        while (c.moveToNext())
            scores.add(new Score(c.getLong(0), c.getString(1), c.getInt(2), c.getString(3), c.getLong(4)));
        c.close();
        // The list is cleared before reading, so repeated calls replace the rows instead of adding
        // to them.
        notifyDataSetChanged();
    }

    /** The shown list; the screen sorts it in place. */
    public List<Score> getScores() {
        // Returns the list itself; after sorting it, the caller must notify the adapter before the
        // new order shows.
        return scores;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.score_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Score score = scores.get(position);
        holder.name.setText(score.getName());
        holder.points.setText(String.valueOf(score.getPoints()));
        // The duration is shown as stored, without parsing.
        holder.duration.setText(score.duration);
        // Only the date is shown, in the device's date format; the time of day is dropped.
        holder.time.setText(DateFormat.getDateFormat(context).format(score.getTime()));
        // Every bind sets the background, so a recycled row that was highlighted is reset to
        // transparent.
        holder.itemView.setBackgroundResource(score.getId() == highlighted ? R.color.highlight : android.R.color.transparent);
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, points, duration, time;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            points = itemView.findViewById(R.id.points);
            duration = itemView.findViewById(R.id.duration);
            time = itemView.findViewById(R.id.time);
        }
    }
}

/*
 * Presents the quotes table as an expandable list whose groups depend on the sort mode.
 * setSortMode runs small queries to build the group list, and each group holds a title, a where
 * clause, its one argument and an optional limit; no quotes are read at that point. The screen
 * must call loadGroup before it expands or reads a group: getChildrenCount reports 0 for a group
 * that is not loaded, and getQuote fails on it. setFavorite writes the flag to the table and to
 * the loaded Quote together, so the row on screen matches without a reload.
 */
package com.solrivo.android.main.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.database.DatabaseHelper;
import com.solrivo.android.main.model.Quote;

import java.util.ArrayList;
import java.util.List;

/**
 * The quotes table in groups for a sort mode: 0 by the quote's first letter, 1 in stored order in
 * blocks of BLOCK_SIZE, 2 by author, 3 one group of the favourites. A group's quotes are read when
 * it is first opened (loadGroup).
 */
public class QuoteAdapter extends BaseExpandableListAdapter {
    /**
     * Quotes per group in sort mode 1; the last group may be shorter.
     */
    static final int BLOCK_SIZE = 20;

    private final Context context;
    private final DatabaseHelper database;
    private int sortMode;
    /**
     * Rebuilt by every setSortMode call; group positions index into this list.
     */
    private final List<Group> groups = new ArrayList<>();

    /** A group's title, the rows it selects and, once loaded, their quotes. */
    private static final class Group {
        final String title, where, arg, limit;
        /**
         * Null until loadGroup sets it; volatile, so a list assigned on one thread is seen whole
         * on another.
         */
        volatile List<Quote> quotes;

        Group(String title, String where, String arg, String limit) {
            this.title = title;
            this.where = where;
            this.arg = arg;
            this.limit = limit;
        }
    }

    public QuoteAdapter(Context context, int sortMode) {
        this.context = context;
        database = new DatabaseHelper(context);
        setSortMode(sortMode);
    }

    public int getSortMode() {
        return sortMode;
    }

    /** Regroups the quotes for the mode; every group is unloaded again. */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        groups.clear();
        if (sortMode == 0) {
            // The first letter is upper-cased in SQL, so quotes starting with a and A share one
            // group, and that letter is the group's where argument.
            for (String letter : column("select distinct upper(substr(quote, 1, 1)) from quotes order by 1"))
                groups.add(new Group(letter, "upper(substr(quote, 1, 1)) = ?", letter, null));
        } else if (sortMode == 1) {
            // count(*) always returns exactly one row; an empty table gives 0 and so no groups.
            int count = Integer.parseInt(column("select count(*) from quotes").get(0));
            // Each group selects rows by offset and size through its limit string: with 45 quotes
            // the groups are 1 - 20 (limit 0,20), 21 - 40 (20,20) and 41 - 45 (40,20).
            for (int first = 0; first < count; first += BLOCK_SIZE)
                groups.add(new Group((first + 1) + " - " + Math.min(first + BLOCK_SIZE, count), null, null,
                        first + "," + BLOCK_SIZE));
        } else if (sortMode == 2) {
            // Authors are listed ignoring case but matched exactly with author = ?, so authors
            // that differ only in case get separate groups.
            for (String author : column("select distinct author from quotes order by author collate nocase"))
                groups.add(new Group(author, "author = ?", author, null));
        } else {
            // Every mode other than 0, 1 or 2 gives this single group, which may hold no quotes.
            groups.add(new Group(context.getString(R.string.favorites), "favorite = 1", null, null));
        }
        // Groups loaded before this call are gone and must be loaded again.
        notifyDataSetChanged();
    }

    /**
     * Returns the first column of every row as strings, in query order; the list is empty when no
     * row matches.
     */
    private List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        Cursor c = database.getReadableDatabase().rawQuery(sql, null);
        while (c.moveToNext())
            values.add(c.getString(0));
        c.close();
        return values;
    }

    public boolean isGroupLoaded(int groupPosition) {
        return groups.get(groupPosition).quotes != null;
    }

    public void loadGroup(int groupPosition) {
        Group group = groups.get(groupPosition);
        List<Quote> quotes = new ArrayList<>();
        // Rows are always ordered by id, so in mode 1 the limit counts blocks of the stored order;
        // a null where or limit selects every row.
        Cursor c = database.getReadableDatabase().query("quotes", new String[]{"id", "quote", "author", "favorite"},
                group.where, group.arg == null ? null : new String[]{group.arg}, null, null, "id", group.limit);
        while (c.moveToNext())
            quotes.add(new Quote(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3)));
        c.close();
        // Assigned only after all rows are read, so readers see either null or the complete list.
        group.quotes = quotes;
    }

    public Quote getQuote(int groupPosition, int childPosition) {
        // Throws for a group that is not loaded, because its list is still null.
        return groups.get(groupPosition).quotes.get(childPosition);
    }

    /** The quote with its author, as it is shared, copied and spoken. */
    public String getQuoteText(int groupPosition, int childPosition) {
        Quote quote = getQuote(groupPosition, childPosition);
        return quote.getQuote() + " - " + quote.getAuthor();
    }

    public void setFavorite(int groupPosition, int childPosition, int favorite) {
        Quote quote = getQuote(groupPosition, childPosition);
        ContentValues values = new ContentValues();
        values.put("favorite", favorite);
        // The table is updated first, then the Quote in memory; the group lists are not rebuilt,
        // so in mode 3 a quote unmarked here stays listed until the mode is set again.
        database.getWritableDatabase().update("quotes", values, "id = ?", new String[]{String.valueOf(quote.getId())});
        quote.setFavorite(favorite);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Quote> quotes = groups.get(groupPosition).quotes;
        // A group that is not loaded reports no children instead of failing.
        return quotes == null ? 0 : quotes.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).title;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getQuote(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the rows' ids, while group ids are only positions.
        return getQuote(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to carry these ids across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is reused when given; both row layouts need a TextView as their root for
        // this cast.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.quote_group_row, parent, false));
        view.setText(groups.get(groupPosition).title);
        // QuotesActivity.onGroupTextClick reads the group's index from the tag.
        view.setTag(groupPosition);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.quote_child_row, parent, false));
        view.setText(getQuoteText(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}

/*
 * Holds one row of the quotes table. Id, text and author are fixed, while favorite can change so
 * the adapter can update a quote on screen after writing the table.
 */
package com.solrivo.android.main.model;

/**
 * A stored quote. favorite is 1 for a favourite, 0 otherwise.
 */
public class Quote {
    /**
     * The table's row id, used to write changes back to that row.
     */
    private final long id;
    private final String quote;
    private final String author;
    private int favorite;

    public Quote(long id, String quote, String author, int favorite) {
        this.id = id;
        this.quote = quote;
        this.author = author;
        this.favorite = favorite;
    }

    public long getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}

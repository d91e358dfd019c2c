package com.solrivo.android.main.model;

/**
 * A dictionary word, as the base screen hands it to handleWord. The quotes screen ignores it.
 */
public class Word {
}

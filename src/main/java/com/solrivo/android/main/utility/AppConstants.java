/*
 * Holds the store link that shareApp and the activity tests put in shared text.
 */
package com.solrivo.android.main.utility;

public final class AppConstants {
    /** This app's store page. */
    public static final String SHARE_LINK = "https://play.google.com/store/apps/details?id=com.bddroid.android.turkish";
}

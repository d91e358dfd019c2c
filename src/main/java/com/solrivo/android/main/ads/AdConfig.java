/*
 * Holds the Facebook banner placement id that each screen's FacebookAdLoader is created with; each
 * getter returns a fixed string.
 */
package com.solrivo.android.main.ads;

/**
 * Facebook placement ids of the screens' banners.
 */
public final class AdConfig {

    public static String getOnlineCoursePlacementId() {
        return "YOUR_FACEBOOK_ONLINE_COURSE_PLACEMENT_ID";
    }

    public static String getOurAppsPlacementId() {
        return "YOUR_FACEBOOK_OUR_APPS_PLACEMENT_ID";
    }

    public static String getQuotesPlacementId() {
        return "YOUR_FACEBOOK_QUOTES_PLACEMENT_ID";
    }
}

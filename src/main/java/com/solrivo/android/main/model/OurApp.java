/*
 * Immutable pair of an app's display name and its package name, as read from the adapter's two
 * string arrays.
 */
package com.solrivo.android.main.model;

/**
 * One of the publisher's other apps.
 */
public class OurApp {
    private final String name;
    private final String packageName;

    public OurApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}

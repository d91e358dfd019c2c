// Stand-in for the material dialog library's ThemeManager, under the obfuscated name that
// QuotesActivity calls: the app has one theme, the light one (0).
package com.rey.material.app;

public class c {

    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public int c() {
        return 0;
    }
}

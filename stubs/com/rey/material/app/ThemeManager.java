// Stand-in for the material dialog library's ThemeManager: the app has one theme, the light one
// (0).
package com.rey.material.app;

public class ThemeManager {

    private static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    /**
     * Always 0, while the library's ThemeManager returns whichever theme was last set.
     */
    public int getCurrentTheme() {
        return 0;
    }
}

/*
 * Static helpers that every screen calls with the Activity or Context it acts on, keeping no state
 * of their own. Screens use them to set up the theme and window in onCreate, and to start intents
 * for store pages, sharing and mail. They also cover toasts, the clipboard, the keyboard and
 * popups, the text-to-speech language, reads and writes of the quotes table through
 * DatabaseHelper, and the ad and banner flags kept in the "settings" preferences file. The quote
 * helpers depend on each other: findMeaning cleans only the text it looks up, so a stored quote
 * matches only if it was stored already cleaned.
 */
package com.solrivo.android.main.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.bddroid.android.turkish.R;
import com.google.android.gms.ads.AdRequest;
import com.solrivo.android.main.database.DatabaseHelper;
import com.solrivo.android.main.model.OurApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What the screens share: theme and window set-up, store, share and mail intents, the quote
 * lookups and the ad settings.
 */
public final class AdUtils {

    /** The app's theme; it is set before super.onCreate so that the whole screen takes it. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }

    /** The keyboard stays hidden until a field is touched, and the content makes room for it. */
    public static void applyWindowSettings(Activity activity) {
        // The OR sends both flags in one call, so the keyboard's start state and the resize
        // behaviour are set together.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** The screen stays on while quotes are read or listened to. */
    public static void applyScreenSettings(Activity activity) {
        // The flag holds only while this window is shown, and nothing here clears it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Asks for each permission that the manifest requests and that is not granted yet. */
    public static void checkPermissions(Activity activity) {
        try {
            // GET_PERMISSIONS makes the package info carry the manifest's own list of requested
            // permissions.
            String[] requested = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> missing = new ArrayList<>();
            // Permissions granted at install, such as INTERNET, pass this check, so only those not
            // yet granted are collected.
            for (String permission : requested)
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    missing.add(permission);
            // The request is made only when something is missing, and its results come back to
            // onRequestPermissionsResult with request code 0.
            if (!missing.isEmpty())
                activity.requestPermissions(missing.toArray(new String[0]), 0);
        } catch (Exception e) {
            // Any failure in the lookup or the request is printed, and the screen carries on
            // without asking.
            e.printStackTrace();
        }
    }

    /** Lays the screen out in the writing direction of the device's language. */
    public static void setupLayout(Activity activity) {
        // For example, a right-to-left language such as Arabic mirrors the layout, while English
        // keeps it left to right.
        activity.getWindow().getDecorView().setLayoutDirection(
                TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()));
    }

    /** Whether an app with this package is installed and can be opened. */
    public static boolean isAppInstalled(Activity activity, String packageName) {
        // A package without a launcher activity yields no launch intent, so it counts as not
        // installed here.
        return activity.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static void rateApp(Activity activity) {
        openStorePage(activity, activity.getPackageName());
    }

    public static void openOurApp(OurApp app, Activity activity) {
        openStorePage(activity, app.getPackageName());
    }

    /** The store app's page of a package, or the web store's where no store app is installed. */
    private static void openStorePage(Activity activity, String packageName) {
        try {
            // Only a store app handles the market scheme; when none is present, startActivity
            // throws ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void shareApp(Activity activity) {
        // The share_app string takes the app name and the store link as its two format arguments,
        // and the tests check that the link appears in the shared text.
        shareText(activity, activity.getString(R.string.share_app, activity.getString(R.string.app_name),
                AppConstants.SHARE_LINK));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title, and the started intent is the chooser itself with the send
        // intent inside EXTRA_INTENT, which is why the tests unwrap it.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void sendEmail(Activity activity, String to, String subject, String body) {
        // With a mailto URI, only mail apps match ACTION_SENDTO, and the recipient becomes the
        // URI's scheme-specific part.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            // When no mail app answers, the user sees a toast instead of the screen crashing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(activity, "No email app is installed");
        }
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and replaces whatever the primary clip held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is closed, and flag 0 asks for
        // no special handling.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static PopupMenu createPopupMenu(Activity activity, View anchor) {
        // Gravity.END lines the popup up with the anchor's end edge, which flips sides under the
        // layout direction that setupLayout sets.
        return new PopupMenu(activity, anchor, Gravity.END);
    }

    /** Text on an inactive button, which has a light fill. */
    public static int getTextColorRes(Context context) {
        return R.color.black;
    }

    /** Speaks in the device's language where the engine has it, otherwise in US English. */
    public static void setupTtsLanguage(TextToSpeech tts, Context context) {
        // The first entry of the configuration's locale list is the user's top language.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // isLanguageAvailable returns LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE or
        // LANG_COUNTRY_VAR_AVAILABLE for a match, and negative codes for missing data or no
        // support. The comparison therefore accepts any level of match, even a language without
        // its country.
        tts.setLanguage(tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE ? locale : Locale.US);
    }

    /** The stored author of a quote, matched ignoring case, or null when it is not stored. */
    public static String findMeaning(String quote, DatabaseHelper database) {
        // The quote is bound as a parameter, so quote marks in it cannot break the SQL. With
        // upper() on the stored side, an input of "  be   KIND " becomes "BE KIND" and matches a
        // stored "Be kind".
        Cursor c = database.getReadableDatabase().rawQuery("select author from quotes where upper(quote) = ?",
                new String[]{normalizeWord(quote).toUpperCase()});
        try {
            // Only the first row is read; if a quote is stored twice, which author comes back is
            // not fixed, because the query has no ORDER BY.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            // Closing in finally releases the cursor even when reading the column throws.
            c.close();
        }
    }

    /** The form in which quotes are compared: cleaned and in lower case. */
    public static String normalizeWord(String word) {
        // Locale.ROOT keeps lower-casing the same whatever the device language, so a language's
        // own case rules cannot change the result.
        return cleanText(word).toLowerCase(Locale.ROOT);
    }

    /** Trims the text and closes each run of white space up into one space. */
    public static String cleanText(String text) {
        // The pattern \s+ covers spaces, tabs and line breaks, so "  Be \t kind\n" becomes "Be
        // kind", and a blank input becomes "".
        return text.trim().replaceAll("\\s+", " ");
    }

    public static void insertQuote(DatabaseHelper database, String quote, String author) {
        ContentValues values = new ContentValues();
        values.put("quote", quote);
        values.put("author", author);
        // The values are stored exactly as given, without cleaning, and the row id that insert
        // returns is not passed back to the caller.
        database.getWritableDatabase().insert("quotes", null, values);
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest();
    }

    /** Set only by a purchase of the ad-free version; nothing in this app sets it. */
    public static boolean isAdFree(Context context) {
        // When the key is absent, the default false is returned.
        return settings(context).getBoolean("ad_free", false);
    }

    /** The user's choice to drop the banner on short screens. */
    public static boolean isHideBannerEnabled(Context context) {
        return settings(context).getBoolean("hide_banner", false);
    }

    /** The screen is too short to give a banner its height. */
    public static boolean isHideBannerConditionMet(Context context) {
        // screenHeightDp is the height available to the app in dp, so a height of 470 dp meets the
        // condition and 480 dp does not.
        return context.getResources().getConfiguration().screenHeightDp < 480;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp, and the cast truncates: 1080 px at density 2.625
        // gives 411.4, which becomes 411.
        return (int) (metrics.widthPixels / metrics.density);
    }

    private static SharedPreferences settings(Context context) {
        // Both banner flags and the ad-free flag are read from this one private file.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}

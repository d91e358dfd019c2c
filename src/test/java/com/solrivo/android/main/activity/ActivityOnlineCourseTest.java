/*
 * Drives ActivityOnlineCourse under Robolectric by clicking its buttons and calling its menu
 * handler, then reads the intent each action started from the shadow activity. For screens it
 * opens, the test builds that screen from the captured intent to read what it shows. Where an app
 * must be present, the test registers a fake activity and intent filter with the shadow package
 * manager. checkActivities(true) makes startActivity throw when nothing matches, which is how the
 * missing-app paths are reached.
 */
package com.solrivo.android.main.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bddroid.android.turkish.R;
import com.solrivo.android.main.utility.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityOnlineCourseTest {
    private ActivityOnlineCourse activity;

    @Before
    public void setUp() {
        // Granted at install on a device.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        activity = Robolectric.buildActivity(ActivityOnlineCourse.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the oldest recorded intent and returns null when there is
        // none, so each helper call reads only the intent its own action started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent select(int id) {
        // The handler is called directly with a fake menu item, so no menu has to be inflated or
        // shown.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Class<? extends Activity> screen, Intent intent) {
        // The captured intent's extras decide what the opened screen shows, so passing it along
        // tests the whole hand-off.
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        return ((TextView) shown.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void opensWithTheBannerContainerInItsParent() {
        View container = activity.findViewById(R.id.templateContainer);
        // The banner container must already sit inside a parent view when the screen opens.
        assertTrue(container.getParent() instanceof View);
        assertTrue(activity.findViewById(R.id.contributions).hasOnClickListeners());

        // With WhatsApp installed, opening the screen still stays on it.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, launcher);
        // The screen is built after the launcher filter is registered, so its install check sees
        // the app.
        Activity screen = Robolectric.buildActivity(ActivityOnlineCourse.class).setup().get();
        // A null intent here means opening the screen started nothing, even with the app present.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void emailIsAddressedToSupport() {
        Intent intent = click(R.id.email);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The recipient is read back from the mailto URI's part after the scheme.
        assertEquals("support@app.example", intent.getData().getSchemeSpecificPart());
        assertEquals("Interested on Online Course", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello..\nI am interested on your online course.", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsappMessageOrToastWhenMissing() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // No activity takes the message intent yet, so the start fails, no intent is recorded and
        // a toast appears instead.
        assertEquals(null, click(R.id.whatsapp));
        assertEquals("You do not have whatsapp installed on your device", ShadowToast.getTextOfLatestToast());

        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("smsto");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsapp);
        // An activity taking SENDTO with the smsto scheme makes the message intent resolvable, so
        // the second click succeeds.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        Intent intent = click(R.id.whatsapp);
        // The intent is tied to the messaging app's package, so no other app can receive it.
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals("smsto:15550100000", intent.getDataString());
        assertEquals("Hai Good Morning", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void licenceShowsTheLicence() {
        assertEquals(activity.getString(R.string.licence), text(LicenceActivity.class, click(R.id.licence)));
    }

    @Test
    public void termsAndPrivacyPolicy() {
        assertEquals(activity.getString(R.string.terms), text(ShowTermsAndCondition.class, click(R.id.terms)));
        assertEquals(activity.getString(R.string.privacy_policy),
                text(ShowTermsAndCondition.class, click(R.id.privacy)));
    }

    @Test
    public void contributionsShowTheirTitleAndList() {
        // The click's intent is passed straight to the list screen, so its title and items come
        // from that intent.
        Activity shown = Robolectric.buildActivity(WhatsNewActivity.class, click(R.id.contributions)).setup().get();
        assertEquals("Contributions", shown.getTitle().toString());
        String[] expected = shown.getResources().getStringArray(R.array.contributions);
        String[] shownItems = new String[expected.length];
        // The list is the first child of the content frame, meaning the screen uses it as its
        // whole content view.
        ListView items = (ListView) ((android.view.ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < shownItems.length; i++)
            shownItems[i] = (String) items.getAdapter().getItem(i);
        assertArrayEquals(expected, shownItems);
    }

    @Test
    public void menuRatesSharesMailsOrCloses() {
        assertEquals("market://details?id=com.bddroid.android.turkish", select(R.id.action_rate).getDataString());
        // Sharing goes through a chooser, so the text is read from the wrapped intent.
        Intent share = select(R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(AppConstants.SHARE_LINK));
        // The mail action starts its intent directly, without a chooser, so its extras can be read
        // at once.
        Intent email = select(R.id.action_email);
        assertEquals(AppConstants.SHARE_LINK, email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), email.getStringExtra(Intent.EXTRA_SUBJECT));

        // android.R.id.home is the up arrow, and it closes the screen just as back does.
        select(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backCloses() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

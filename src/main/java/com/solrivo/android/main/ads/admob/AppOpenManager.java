package com.solrivo.android.main.ads.admob;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.solrivo.android.main.DictionaryApplication;
import com.solrivo.android.main.service.AppServiceHelper;
import com.solrivo.android.main.utility.AdUtils;

import java.util.Date;

/**
 * Registered with the process lifecycle, so onStart runs every time the app comes to the
 * foreground.
 */
public class AppOpenManager implements LifecycleObserver {

	/** LOG   TAG  */
	static final String TAG = "AppOpenManager";

	// Time at which the current ad was loaded.
	private long loadTime = 0;

	AppOpenAd appOpenAd = null;
	AppServiceHelper serviceHelper;

	private AppOpenAd.AppOpenAdLoadCallback loadCallback;

	private final DictionaryApplication application;

	/**
	 * Static, so the flag is shared by all instances.
	 */
	static boolean isShowing = false;

	public AppOpenManager(DictionaryApplication application, AppServiceHelper helper) {
		this.application = application;
		this.serviceHelper = helper;
		ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
	}

	/** Shows a loaded ad when the app comes to the foreground, otherwise fetches one. */
	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	public void onStart() {
		if (application != null && !AdUtils.isAdFree(application)) {
			if (!isShowing && isAdAvailable()) {
				Log.d(TAG, "Will show ad.");
				// Dismissal drops the used ad and fetches the next one. Showing marks an ad as
				// showing, which keeps onStart from showing a second one.
				appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// Set the reference to null so isAdAvailable() returns false.
						appOpenAd = null;
						isShowing = false;
						fetchAd();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						isShowing = true;
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {

					}
				});
				// Without a current activity nothing is shown. The ad is kept for the next
				// onStart.
				if (serviceHelper != null && serviceHelper.getActivity() != null)
					appOpenAd.show(serviceHelper.getActivity());
			} else {
				Log.d(TAG, "Can not show ad.");
				fetchAd();
			}
		}
		Log.d(TAG, "onStart");
	}



	/** Request an ad. */
	public void fetchAd() {
		Log.d(TAG, "fetch ads");
		if (application == null)
			return;
		if (AdUtils.isAdFree(application))
			return;
		// Have unused ad, no need to fetch another.
		if (isAdAvailable()) {
			return;
		}
		loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
			/**
			 * Called when an app open ad has loaded.
			 *
			 * @param ad the loaded app open ad.
			 */
			@Override
			public void onAdLoaded(AppOpenAd ad) {
				Log.d(TAG, "success laoding");
				appOpenAd = ad;
				// Start of the freshness window checked by isAdFresh.
				loadTime = (new Date()).getTime();
			}

			/**
			 * Called when an app open ad has failed to load.
			 *
			 * @param loadAdError the error.
			 */
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d(TAG, "failed to laod");
			}
		};
		AdRequest request = AdUtils.buildAdRequest(application);
		Log.d(TAG, "start loading");
		AppOpenAd.load(
				application, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", request,
				loadCallback);

	}

    /** Check if ad exists and can be shown. */
	private boolean isAdAvailable() {
		// loadTime starts at 0, so a fresh-looking time alone is not enough; appOpenAd must also
		// be set.
		return appOpenAd != null && isAdFresh();
	}

	private boolean isAdFresh() {
		// 14,400,000 ms = 4 h × 3600 s × 1000. An ad older than that is treated as unavailable and
		// a new one is fetched.
		return (new Date()).getTime() - loadTime < 14400000L; // 4 hours
	}
}

/*
 * Custom FrameLayout that shows an AdMob native ad in an inflated template. The constructors read
 * the template layout from the XML attributes and inflate it into this view, and onFinishInflate
 * then finds the child views. Only after that can setNativeAd bind an ad's headline, call to
 * action, advertiser or store, rating, icon and body to those views and register them with the
 * NativeAdView. setStyle optionally overrides fonts, colours, text sizes and backgrounds on the
 * same child views.
 */
package com.solrivo.android.main.ads.admob;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bddroid.android.turkish.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Inflates a native ad layout into itself. The layout comes from the gnt_template_type attribute,
 * defaulting to gnt_small_template_view. The child views are looked up in onFinishInflate.
 */
public class TemplateView extends FrameLayout {

    /**
     * Set once in initAttributes and used only for the inflation there.
     */
    private int layoutResId;

    /**
     * All child view fields are filled by onFinishInflate and stay null until it has run.
     */
    private NativeAdView nativeAdView;
    private TextView headlineView;
    private TextView advertiserView;
    private TextView bodyView;
    private ImageView iconView;
    private RatingBar ratingBar;
    private Button ctaButton;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    private MediaView mediaView;
    private ConstraintLayout backgroundLayout;

    /**
     * Both constructors need an AttributeSet; inflation from XML supplies it and afterwards calls
     * onFinishInflate.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Last style passed to setStyle; nothing else in this class reads it.
     */
    private TemplateStyle style;

    /**
     * For further customization of the native ad template.
     *
     * @param styles {@link TemplateStyle} Sets the ad customization.
     */
    public void setStyle(TemplateStyle styles) {
        style = styles;
        // The main background goes on first, to the background layout and all three text views, so
        // the per-text backgrounds set near the end override it for their own view.
        ColorDrawable mainBackground = style.getMainBackgroundColor();
        if (mainBackground != null) {
            // backgroundLayout has no null check, so the template must contain the background view
            // and onFinishInflate must already have run.
            backgroundLayout.setBackground(mainBackground);
            if (headlineView != null) {
                headlineView.setBackground(mainBackground);
            }
            if (advertiserView != null) {
                advertiserView.setBackground(mainBackground);
            }
            if (bodyView != null) {
                bodyView.setBackground(mainBackground);
            }
        }

        Typeface primaryTypeface = style.getPrimaryTextTypeface();
        if (primaryTypeface != null && headlineView != null) {
            headlineView.setTypeface(primaryTypeface);
        }

        Typeface secondaryTypeface = style.getSecondaryTextTypeface();
        if (secondaryTypeface != null && advertiserView != null) {
            advertiserView.setTypeface(secondaryTypeface);
        }

        Typeface tertiaryTypeface = style.getTertiaryTextTypeface();
        if (tertiaryTypeface  != null && bodyView != null) {
            bodyView.setTypeface(tertiaryTypeface);
        }

        Typeface ctaTypeface = style.getCallToActionTextTypeface();
        if (ctaTypeface != null && ctaButton != null) {
            ctaButton.setTypeface(ctaTypeface);
        }

        // A colour of 0 counts as unset and leaves the layout's colour, so a fully transparent
        // colour cannot be applied through these fields.
        int primaryTextTypefaceColor = style.getPrimaryTextTypefaceColor();
        if (primaryTextTypefaceColor != 0 && headlineView != null) {
            headlineView.setTextColor(primaryTextTypefaceColor);
        }

        int secondaryTextTypefaceColor = style.getSecondaryTextTypefaceColor();
        if (secondaryTextTypefaceColor != 0 && advertiserView != null) {
            advertiserView.setTextColor(secondaryTextTypefaceColor);
        }

        int tertiaryTextTypefaceColor = style.getTertiaryTextTypefaceColor();
        if (tertiaryTextTypefaceColor != 0 && bodyView != null) {
            bodyView.setTextColor(tertiaryTextTypefaceColor);
        }

        int ctaTextTypefaceColor = style.getCallToActionTypefaceColor();
        if (ctaTextTypefaceColor != 0 && ctaButton != null) {
            ctaButton.setTextColor(ctaTextTypefaceColor);
        }

        // Sizes of 0 or below count as unset. Positive values go to setTextSize, which takes sp
        // units, so 14 gives 14 sp.
        float ctaTextSize = style.getCallToActionTextSize();
        if (ctaTextSize > 0 && ctaButton != null) {
            ctaButton.setTextSize(ctaTextSize);
        }

        float primaryTextSize = style.getPrimaryTextSize();
        if (primaryTextSize > 0 && headlineView != null) {
            headlineView.setTextSize(primaryTextSize);
        }

        float secondaryTextSize = style.getSecondaryTextSize();
        if (secondaryTextSize > 0 && advertiserView != null) {
            advertiserView.setTextSize(secondaryTextSize);
        }

        float tertiaryTextSize = style.getTertiaryTextSize();
        if (tertiaryTextSize > 0 && bodyView != null) {
            bodyView.setTextSize(tertiaryTextSize);
        }

        ColorDrawable ctaBackground = style.getCallToActionBackgroundColor();
        if (ctaBackground != null && ctaButton != null) {
            ctaButton.setBackground(ctaBackground);
        }

        ColorDrawable primaryBackground = style.getPrimaryTextBackgroundColor();
        if (primaryBackground != null && headlineView != null) {
            headlineView.setBackground(primaryBackground);
        }

        ColorDrawable secondaryBackground = style.getSecondaryTextBackgroundColor();
        if (secondaryBackground != null && advertiserView != null) {
            advertiserView.setBackground(secondaryBackground);
        }

        ColorDrawable tertiaryBackground = style.getTertiaryTextBackgroundColor();
        if (tertiaryBackground != null && bodyView != null) {
            bodyView.setBackground(tertiaryBackground);
        }

        // Font and size changes can alter the measured size, so a layout pass is requested as well
        // as a redraw.
        invalidate();
        requestLayout();
    }

    /**
     * Everything except bodyView must exist in the layout, because those views are used with no
     * null check. nativeAdView.setNativeAd(nativeAd) comes last, after every child view has been
     * assigned.
     */
    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;

        // All fields are read up front; store is reassigned below to hold the text the secondary
        // line will show.
        String store = nativeAd.getStore();
        String advertiser = nativeAd.getAdvertiser();
        String headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();
        String cta = nativeAd.getCallToAction();
        Double starRating = nativeAd.getStarRating();
        com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();

        nativeAdView.setCallToActionView(ctaButton);
        nativeAdView.setHeadlineView(headlineView);
        nativeAdView.setMediaView(mediaView);

        // a secondary view.
        advertiserView.setVisibility(VISIBLE);
        // the ad has a store name but no advertiser
        if (!TextUtils.isEmpty(nativeAd.getStore()) && TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            // Store-only ads register the secondary view as the store view, and store keeps its
            // own value as the text.
            nativeAdView.setStoreView(advertiserView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            // Otherwise a non-empty advertiser takes precedence over any store and becomes the
            // shown text.
            nativeAdView.setAdvertiserView(advertiserView);
            store = advertiser;
        } else {
            // With neither case, the secondary line is left empty.
            store = "";
        }

        // to populate  a primary view
        headlineView.setText(headline);
        ctaButton.setText(cta);

        // to populate  a secondary view.
        if (starRating != null && starRating > 0.0) {
            // A positive rating replaces the secondary text with the rating bar, so 4.5 fills four
            // and a half of five stars and the store or advertiser text is not shown.
            advertiserView.setVisibility(GONE);
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setMax(5);
            ratingBar.setRating(starRating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            // Without a rating, the text chosen above is shown and the rating bar is hidden.
            advertiserView.setText(store);
            advertiserView.setVisibility(VISIBLE);
            ratingBar.setVisibility(GONE);
        }

        if (icon != null) {
            // The icon is drawn from the ad's drawable; an ad without one collapses the icon view.
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }

        // to populate  a tertiary view
        if (bodyView != null) {
            // bodyView is the only optional child, so templates without a body view skip this
            // step.
            bodyView.setText(body);
            nativeAdView.setBodyView(this.bodyView);
        }

        nativeAdView.setNativeAd(nativeAd);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Both style defaults are 0, so only the XML attributes and theme are read; the
        // defStyleAttr given to the three-argument constructor is not used here.
        TypedArray attributeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TemplateView,
                0, 0);
        try {
            // The template attribute is the only one read. The array is recycled even if the
            // lookup throws.
            layoutResId = attributeArray.getResourceId(
                    R.styleable.TemplateView_gnt_template_type, R.layout.gnt_small_template_view
            );
        } finally {
            attributeArray.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the template as its child, so the lookups in
        // onFinishInflate find the template's views.
        inflater.inflate(layoutResId, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Every lookup searches the inflated template. All views except body must be present, as
        // setNativeAd and the ratingBar call below use them without null checks.
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.primary);
        advertiserView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        ratingBar = findViewById(R.id.rating_bar);
        // Disabled so the rating bar only displays a value and cannot be changed by touch.
        ratingBar.setEnabled(false);
        ctaButton = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        mediaView = findViewById(R.id.media_view);
        backgroundLayout = findViewById(R.id.background);
    }
}

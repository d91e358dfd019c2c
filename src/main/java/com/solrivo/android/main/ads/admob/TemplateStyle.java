/*
 * Collects optional styling for native ad templates in a chainable value holder. Each setter
 * stores one value and returns the same object, so a style can be built in one expression such as
 * new TemplateStyle().setMainBackgroundColor(bg).setPrimaryTextSize(14f). The class does no
 * drawing and no checking; whoever reads the getters decides how each value is applied. Drawables
 * and typefaces start as null and colors and sizes as 0, and those starting values mark a field as
 * unset.
 */
package com.solrivo.android.main.ads.admob;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * How TemplateView draws a native ad. Unset values (null, 0) leave the template as it is.
 */
public final class TemplateStyle {

    /**
     * Background behind the whole template; null when not set.
     */
    private ColorDrawable mainBackgroundColor;
    /**
     * Typefaces for the four text slots: primary, secondary, tertiary and the call-to-action
     * button.
     */
    private Typeface primaryTextTypeface;
    private Typeface secondaryTextTypeface;
    private Typeface tertiaryTextTypeface;
    private Typeface callToActionTextTypeface;
    /**
     * Text colors as packed ARGB ints; 0 is the unset value, so fully transparent black cannot be
     * chosen through these fields.
     */
    private int primaryTextTypefaceColor;
    private int secondaryTextTypefaceColor;
    private int tertiaryTextTypefaceColor;
    private int callToActionTypefaceColor;
    /**
     * Text sizes for the same four slots; 0 means unset, so a size of zero cannot be requested.
     */
    private float primaryTextSize;
    private float secondaryTextSize;
    private float tertiaryTextSize;
    private float callToActionTextSize;
    /**
     * Backgrounds drawn behind each text slot; null when not set.
     */
    private ColorDrawable primaryTextBackgroundColor;
    private ColorDrawable secondaryTextBackgroundColor;
    private ColorDrawable tertiaryTextBackgroundColor;
    private ColorDrawable callToActionBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    /**
     * Setters store the value as given and return this; passing null or 0 puts a field back to
     * unset.
     */
    public TemplateStyle setMainBackgroundColor(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
        return this;
    }

    public Typeface getPrimaryTextTypeface() {
        return primaryTextTypeface;
    }

    public TemplateStyle setPrimaryTextTypeface(Typeface primaryTextTypeface) {
        this.primaryTextTypeface = primaryTextTypeface;
        return this;
    }

    public Typeface getSecondaryTextTypeface() {
        return secondaryTextTypeface;
    }

    public TemplateStyle setSecondaryTextTypeface(Typeface secondaryTextTypeface) {
        this.secondaryTextTypeface = secondaryTextTypeface;
        return this;
    }

    public Typeface getTertiaryTextTypeface() {
        return tertiaryTextTypeface;
    }

    public TemplateStyle setTertiaryTextTypeface(Typeface tertiaryTextTypeface) {
        this.tertiaryTextTypeface = tertiaryTextTypeface;
        return this;
    }

    public Typeface getCallToActionTextTypeface() {
        return callToActionTextTypeface;
    }

    public TemplateStyle setCallToActionTextTypeface(Typeface callToActionTextTypeface) {
        this.callToActionTextTypeface = callToActionTextTypeface;
        return this;
    }

    /**
     * Returns 0 when no primary text color was set.
     */
    public int getPrimaryTextTypefaceColor() {
        return primaryTextTypefaceColor;
    }

    /**
     * The int is kept exactly as passed; nothing here checks it or converts it.
     */
    public TemplateStyle setPrimaryTextTypefaceColor(int primaryTextTypefaceColor) {
        this.primaryTextTypefaceColor = primaryTextTypefaceColor;
        return this;
    }

    public int getSecondaryTextTypefaceColor() {
        return secondaryTextTypefaceColor;
    }

    public TemplateStyle setSecondaryTextTypefaceColor(int secondaryTextTypefaceColor) {
        this.secondaryTextTypefaceColor = secondaryTextTypefaceColor;
        return this;
    }

    public int getTertiaryTextTypefaceColor() {
        return tertiaryTextTypefaceColor;
    }

    public TemplateStyle setTertiaryTextTypefaceColor(int tertiaryTextTypefaceColor) {
        this.tertiaryTextTypefaceColor = tertiaryTextTypefaceColor;
        return this;
    }

    public int getCallToActionTypefaceColor() {
        return callToActionTypefaceColor;
    }

    public TemplateStyle setCallToActionTypefaceColor(int callToActionTypefaceColor) {
        this.callToActionTypefaceColor = callToActionTypefaceColor;
        return this;
    }

    /**
     * Returns 0 when no primary text size was set.
     */
    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    /**
     * The size is stored unchanged, negative values included.
     */
    public TemplateStyle setPrimaryTextSize(float primaryTextSize) {
        this.primaryTextSize = primaryTextSize;
        return this;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public TemplateStyle setSecondaryTextSize(float secondaryTextSize) {
        this.secondaryTextSize = secondaryTextSize;
        return this;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public TemplateStyle setTertiaryTextSize(float tertiaryTextSize) {
        this.tertiaryTextSize = tertiaryTextSize;
        return this;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public TemplateStyle setCallToActionTextSize(float callToActionTextSize) {
        this.callToActionTextSize = callToActionTextSize;
        return this;
    }

    /**
     * Null when no background was set for the primary text.
     */
    public ColorDrawable getPrimaryTextBackgroundColor() {
        return primaryTextBackgroundColor;
    }

    public TemplateStyle setPrimaryTextBackgroundColor(ColorDrawable primaryTextBackgroundColor) {
        this.primaryTextBackgroundColor = primaryTextBackgroundColor;
        return this;
    }

    public ColorDrawable getSecondaryTextBackgroundColor() {
        return secondaryTextBackgroundColor;
    }

    public TemplateStyle setSecondaryTextBackgroundColor(ColorDrawable secondaryTextBackgroundColor) {
        this.secondaryTextBackgroundColor = secondaryTextBackgroundColor;
        return this;
    }

    public ColorDrawable getTertiaryTextBackgroundColor() {
        return tertiaryTextBackgroundColor;
    }

    public TemplateStyle setTertiaryTextBackgroundColor(ColorDrawable tertiaryTextBackgroundColor) {
        this.tertiaryTextBackgroundColor = tertiaryTextBackgroundColor;
        return this;
    }

    public ColorDrawable getCallToActionBackgroundColor() {
        return callToActionBackgroundColor;
    }

    /**
     * Setters can be chained in any order; a later call to the same setter overwrites the earlier
     * value.
     */
    public TemplateStyle setCallToActionBackgroundColor(ColorDrawable callToActionBackgroundColor) {
        this.callToActionBackgroundColor = callToActionBackgroundColor;
        return this;
    }
}

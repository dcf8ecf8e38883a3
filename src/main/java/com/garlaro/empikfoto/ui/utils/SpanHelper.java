/*
 * Builds one styled text for a TextView from segments added in order. Each add appends its text to
 * a buffer and records the text's length with a SpanType. setToTextView then walks those records
 * with a running offset, attaches colour, font, underline, strike-through or click spans to each
 * range, and installs the result. A tap on a CLICKABLE_ORANGE range calls the listener from
 * setOnClickListener, and for a LinkCheckBox a flag shared with the span decides whether the box
 * toggles.
 */
package com.garlaro.empikfoto.ui.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.widget.LinkCheckBox;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SpanHelper {

    /**
     * One (length, type) pair per added segment, in append order. The lengths add up to the buffer
     * length, which getSpannableString relies on to compute ranges.
     */
    private ArrayList<Pair<Integer, SpanType>> mContent;
    private StringBuilder mStringBuilder;
    private Context mContext;
    private TextView mTextView;
    private View.OnClickListener mOnClickListener;
    /**
     * Set by a clickable span just before its listener runs and cleared by the LinkCheckBox click
     * handler, so a link tap does not also toggle the box.
     */
    private boolean mClickConsumed = false;

    public static final String LIGHT = "fonts/Montserrat-Light.ttf";
    private static final String MEDIUM = "fonts/Montserrat-Medium.ttf";
    private static final String BOLD = "fonts/Montserrat-SemiBold.ttf";

    public SpanHelper(Context pContext, TextView pTextView) {
        mContext = pContext;
        mTextView = pTextView;
        mContent = new ArrayList<>();
        mStringBuilder = new StringBuilder();
    }

    /**
     * Resolves a string resource without format arguments; an int with no extra arguments selects
     * this overload rather than the varargs one.
     */
    public SpanHelper add(SpanType pSpanType, int pString) {
        String text = mContext.getString(pString);
        mStringBuilder.append(text);
        mContent.add(new Pair<>(text.length(), pSpanType));
        return this;
    }

    public SpanHelper add(SpanType pSpanType, int pString, Object... pFormatArgs) {
        String text = mContext.getString(pString, pFormatArgs);
        return add(pSpanType, text);
    }

    /**
     * Formats with String.format in the default locale, so the recorded length is that of the
     * formatted text.
     */
    public SpanHelper add(SpanType pSpanType, String pString, Object... pFormatArgs) {
        String text = String.format(pString, pFormatArgs);
        return add(pSpanType, text);
    }

    /**
     * An empty string records length 0 and so gets no visible span.
     */
    public SpanHelper add(SpanType pSpanType, String pString) {
        String text = pString;
        mStringBuilder.append(text);
        mContent.add(new Pair<>(text.length(), pSpanType));
        return this;
    }

    /**
     * Must be set before setToTextView, which only installs LinkMovementMethod when a listener is
     * present; clickable spans need it to receive taps.
     */
    public SpanHelper setOnClickListener(View.OnClickListener pOnClickListener) {
        mOnClickListener = pOnClickListener;
        return this;
    }

    public void setToTextView() {
        setToTextView(false);
    }

    public void setToTextView(boolean ignoreFirstClick) {
        // Spans are rebuilt from the current buffer on every call, so segments added later appear
        // on the next call.
        mTextView.setText(getSpannableString(), TextView.BufferType.SPANNABLE);

        if (mOnClickListener != null) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        if (mTextView instanceof LinkCheckBox) {
            LinkCheckBox linkCb = (LinkCheckBox) mTextView;
            linkCb.setOnClickListener(new View.OnClickListener() {
                // Per-listener copy of ignoreFirstClick, cleared after the first click, so that
                // click never toggles the box but later ones can.
                boolean notFinalIgnore = ignoreFirstClick;

                @Override
                public void onClick(View pV) {
                    // Toggles only when no link span handled this tap and the first-click ignore
                    // has passed; both flags are reset afterwards.
                    if (!mClickConsumed && !notFinalIgnore) {
                        linkCb.setChecked(!linkCb.isChecked());
                    }
                    mClickConsumed = false;
                    notFinalIgnore = false;
                }
            });

        }
    }

    private SpannableString getSpannableString() {
        SpannableString text = new SpannableString(mStringBuilder.toString());
        int cursorPosition = 0;
        for (Pair<Integer, SpanType> spannable : mContent) {
            // TXT_NO_CHANGE has no case, so its range stays unstyled, and every span uses the same
            // flag 33. For segments "Accept " (7 chars) and "terms" (5), the ranges are [0,7) and
            // [7,12).
            switch (spannable.second) {
                case TXT_WARM_GRAY:
                    text.setSpan(getSpanWarmGray(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_WARM_GRAY_BOLD:
                    text.setSpan(getSpanWarmGray(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_ORANGE:
                    text.setSpan(getSpanOrangeBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_ORANGE_BOLD:
                    text.setSpan(getSpanOrangeBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_ORANGE_BOLD_UNDERLINE:
                    text.setSpan(getSpanOrangeBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(new UnderlineSpan(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case CLICKABLE_ORANGE:
                    text.setSpan(getSpanClickableColor(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_BROWNISH_GRAY:
                    text.setSpan(getSpanBrownishGray(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_BROWNISH_GRAY_BOLD:
                    text.setSpan(getSpanBrownishGray(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_WHITE_BOLD:
                    text.setSpan(getSpanWhite(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_WHITE:
                    text.setSpan(getSpanWhite(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyMedium(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_BROWNISH_GRAY_MEDIUM:
                    text.setSpan(getSpanBrownishGray(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyMedium(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_STRIKE_THROUGH:
                    text.setSpan(new StrikethroughSpan(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
                case TXT_COLLAGE_BLACK_BOLD:
                    text.setSpan(getSpanCollageBlackBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    text.setSpan(getCalligraphyBold(), cursorPosition, cursorPosition + spannable.first, 33);
                    break;
            }

            // Advance by the segment length whatever its type, which keeps later ranges aligned
            // with the buffer.
            cursorPosition = cursorPosition + spannable.first;
        }
        return text;
    }

    /**
     * Each getter returns a new span, because setting the same span object again on a Spannable
     * moves it instead of adding a second range.
     */
    private TextAppearanceSpan getSpanWarmGray() {
        return new TextAppearanceSpan(mContext, R.style.WarmGray);
    }

    /**
     * TXT_ORANGE and the bold orange types all use this BloodyOrange appearance, and boldness
     * comes from the separate typeface span.
     */
    private TextAppearanceSpan getSpanOrangeBold() {
        return new TextAppearanceSpan(mContext, R.style.BloodyOrange);
    }

    private TextAppearanceSpan getSpanBrownishGray() {
        return new TextAppearanceSpan(mContext, R.style.BrownishGray);
    }

    private TextAppearanceSpan getSpanWhite() {
        return new TextAppearanceSpan(mContext, R.style.White);
    }

    private TextAppearanceSpan getSpanCollageBlackBold() {
        return new TextAppearanceSpan(mContext, R.style.BlackCollageText);
    }

    /**
     * Loads the SemiBold Montserrat asset as a typeface span for the bold types.
     */
    private CalligraphyTypefaceSpan getCalligraphyBold() {
        return new CalligraphyTypefaceSpan(TypefaceUtils.load(
                mContext.getAssets(), BOLD));
    }

    private CalligraphyTypefaceSpan getCalligraphyMedium() {
        return new CalligraphyTypefaceSpan(TypefaceUtils.load(
                mContext.getAssets(), MEDIUM));
    }

    private ClickableSpan getSpanClickableColor() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Without a listener the tap does nothing and mClickConsumed stays false, so a
                // LinkCheckBox still toggles.
                if (mOnClickListener != null) {
                    mClickConsumed = true;
                    mOnClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Clickable ranges keep the colour from the default draw state but lose its
                // underline.
                ds.setUnderlineText(false);
            }
        };
    }
}

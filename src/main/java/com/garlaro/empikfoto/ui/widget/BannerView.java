/*
 * Shows a promo-code banner for a product or category, or collapses to zero height when no valid
 * code applies. setPromo picks the code through getValidPromoCode, sizes the view, inflates the
 * banner layout and fills its texts; update later collapses the view once the stored code has
 * expired. The validity check and the shown date both shift the expiry by the default time zone's
 * offset.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.CategoryPromo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.PromoCode;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class BannerView extends RelativeLayout {

    private PromoCode mPromoCode;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPromo(Product product, List<CategoryPromo> allPromoCodes, int categoryId, final OnBannerClick onClick) {
        mPromoCode = getValidPromoCode(product, allPromoCodes, categoryId);
        // The view must already have layout params, for example from being inflated into a parent,
        // since their height is changed in place.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (mPromoCode == null) {
            params.height = 0;
            setLayoutParams(params);
        } else {
            params.height = Utils.DPtoPX(70, getResources());
            setLayoutParams(params);
            // Removing old children first keeps repeated calls from stacking several inflated
            // banners.
            removeAllViews();
            inflate(getContext(), R.layout.item_promo_banner, this);

            TextView textView = (TextView) findViewById(R.id.text);
            TextView bottom = (TextView) findViewById(R.id.bottom);

            new SpanHelper(getContext(), textView)
                    .add(SpanType.TXT_BROWNISH_GRAY_BOLD, mPromoCode.text())
                    .setToTextView();

            new SpanHelper(getContext(), bottom)
                    .add(SpanType.TXT_BROWNISH_GRAY, getResources().getString(R.string.banner_text, getFormattedDate(mPromoCode.expire())))
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD_UNDERLINE, mPromoCode.code())
                    .setToTextView();

            // The listener reads mPromoCode when clicked, so it reports the code current at that
            // moment.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(getContext(), R.string.banner_click, Toast.LENGTH_LONG).show();
                    onClick.onPromoCodeClick(mPromoCode.code());
                }
            });
        }
    }

    private String getFormattedDate(Date date) {
        // Shows day and month only, after the same time-zone shift used for validity.
        return new SimpleDateFormat("dd.MM").format(getFixedDate(date));
    }

    private static Date getFixedDate(Date date) {
        // Subtracts the default zone's offset at that instant; with a +1 h offset the result is
        // 3,600,000 ms earlier.
        return new Date(date.getTime() - getUtcOffset(date));
    }

    private static long getUtcOffset(Date date) {
        return TimeZone.getDefault().getOffset(date.getTime());
    }

    /**
     * The product's own code wins while valid; otherwise only the first category entry with a
     * matching categoryId is tried. If no entry matches, promo still holds the product's expired
     * code, which fails the second check, so null is returned.
     */
    public static PromoCode getValidPromoCode(Product product, List<CategoryPromo> allPromoCodes, int categoryId) {
        PromoCode promo = null;
        if (product != null) {
            promo = product.promoCode();
        }

        if (isValid(promo)) {
            return promo;
        }

        if (allPromoCodes == null) {
            return null;
        }

        for (CategoryPromo catPromo : allPromoCodes) {
            if (catPromo.categoryId() == categoryId) {
                promo = catPromo.promoCode();
                break;
            }
        }

        if (isValid(promo)) {
            return promo;
        }

        return null;
    }

    private static boolean isValid(PromoCode promo) {
        // A code stays valid up to and including its shifted expiry instant.
        return promo != null && getFixedDate(promo.expire()).getTime() >= System.currentTimeMillis();
    }

    public void update() {
        // A valid code leaves the view as it is; a null or expired code collapses it to zero
        // height.
        if (isValid(mPromoCode)) {
            return;
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = 0;
        setLayoutParams(params);
    }

    public interface OnBannerClick {
        void onPromoCodeClick(String promoCode);
    }

}

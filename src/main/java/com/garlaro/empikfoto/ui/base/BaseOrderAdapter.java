/*
 * Provides shared binding helpers for RecyclerView adapters that show an order summary. Subclasses
 * inflate rows by layout id and then call these methods, which fill each holder's title and
 * message TextViews with styled text built through chained SpanHelper calls. Delivery and
 * collection-point text gain a date line whenever a subclass sets mRealisationDate. The
 * price-details section shares one expanded flag across all binds: setOnExpandClickListener
 * applies it on every bind, and a click flips it, may log an analytics event named by
 * getFirebaseEventName, and animates the section's height.
 */
package com.garlaro.empikfoto.ui.base;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.order.Address;
import com.garlaro.empikfoto.domain.model.order.InvoiceData;
import com.garlaro.empikfoto.ui.profile.orders.models.OrderProduct;
import com.garlaro.empikfoto.ui.profile.orders.models.Suborder;
import com.garlaro.empikfoto.ui.summary.viewholder.AddressDeliveryHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.ClientHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.CollectPointHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.InvoiceHolderSummary;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryDescriptionHolder;
import com.garlaro.empikfoto.ui.summary.viewholder.SummaryPaymentHolder;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;
import com.garlaro.empikfoto.ui.utils.Utils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Base adapter for creating an order summary view.
 */
public abstract class BaseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source and target patterns handed to Utils.changeDateFormat when mRealisationDate is shown.
     */
    private static final String OLD_DATE_FORMAT = "yyyy-MM-dd";
    private static final String NEW_DATE_FORMAT = "dd.MM.yyyy";
    /**
     * Payment key that getPaymentName maps to the cash-on-delivery label; every other key gets the
     * transfer label.
     */
    private static final String OFFLINE = "offline";

    /**
     * View type constants are the layout resource ids themselves, so getViewType can pass a view
     * type straight to the inflater.
     */
    public static final int ITEM_DELIVERY = R.layout.item_summary_delivery_address;
    public static final int ITEM_INVOICE = R.layout.item_summary_invoice;
    public static final int ITEM_COLLECT = R.layout.item_summary_collect_point;
    public static final int ITEM_CLIENT = R.layout.item_summary_client;
    public static final int ITEM_PAYMENT = R.layout.item_summary_payment;

    protected static final int ITEM_SUMMARY = R.layout.item_summary;
    protected static final int ITEM_DETAILS = R.layout.item_summary_details;
    protected static final int ITEM_UOKIK = R.layout.item_summary_uokik;
    protected static final int ITEM_ORDER = R.layout.item_order_detail;

    /**
     * One flag for the whole adapter rather than per holder; it starts false and survives
     * rebinding, so a recycled holder shows the current state.
     */
    private boolean mIsExpanded;
    /**
     * Set by subclasses; while null, no delivery-date line is appended to delivery or
     * collection-point text.
     */
    protected String mRealisationDate;

    /**
     * viewType must be a layout id. attachToRoot is false because RecyclerView attaches the
     * returned view itself.
     */
    protected View getViewType(ViewGroup parent, int viewType) {
        return LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);
    }

    /**
     * The price is formatted into the summary_price string from the given context, while the span
     * is styled with the price view's own context.
     */
    protected void setSummarySectionTotalPrice(Context context, SummaryDescriptionHolder viewHolder, BigDecimal totalPrice) {
        new SpanHelper(viewHolder.mItemTotalPrice.getContext(), viewHolder.mItemTotalPrice)
                .add(SpanType.TXT_ORANGE_BOLD, context.getString(R.string.summary_price, totalPrice))
                .setToTextView();
    }

    /**
     * Call this on every bind: it sets the details visibility without animation, sets the
     * activated state from the flag, and installs a listener that captures this holder.
     */
    protected void setOnExpandClickListener(SummaryDescriptionHolder viewHolder, RecyclerView.ViewHolder holder) {
        viewHolder.mAdditionalDataLayout.setVisibility(mIsExpanded ? View.VISIBLE : View.GONE);
        holder.itemView.setActivated(mIsExpanded);
        viewHolder.mExpand.setOnClickListener(getOnExpandClickListener(viewHolder));
        setButtonText(viewHolder);
    }

    /**
     * Chooses the label from the current flag, so it must run after any toggle to show the action
     * available next.
     */
    private void setButtonText(SummaryDescriptionHolder viewHolder) {
        if (mIsExpanded) {
            viewHolder.mExpand.setText(R.string.summary_collapse);
        } else {
            viewHolder.mExpand.setText(R.string.summary_expand);
        }
    }

    /**
     * Listener responsive for managing expand button click.
     **/
    private View.OnClickListener getOnExpandClickListener(SummaryDescriptionHolder viewHolder) {
        // The flag is toggled first so the analytics check, the button text and the animation all
        // see the new state. The event is logged only when expanding, only if a subclass supplies
        // a name, and only if a BaseActivity is found.
        return (v) -> {
            mIsExpanded = !mIsExpanded;
            final BaseActivity baseActivity = getBaseActivity(v);
            final String firebaseEventName = getFirebaseEventName();
            if (firebaseEventName != null && mIsExpanded && baseActivity != null) {
                baseActivity.logAnalyticsEvent(firebaseEventName + "_show_price_details", null);
            }
            animateResize(viewHolder);
        };
    }

    /**
     * Animates the container height between zero and the content's measured height. The button
     * stays disabled until the animation ends or is cancelled, which stops a second click from
     * starting an overlapping animation.
     */
    private void animateResize(SummaryDescriptionHolder viewHolder) {
        View text = viewHolder.mAdditionalDataLayout;
        setButtonText(viewHolder);

        viewHolder.mExpand.setEnabled(false);
        View animationContainer = viewHolder.mAnimationContainer;

        // Expanding starts from 0. Collapsing starts from the laid-out height, read before the
        // visibility change below.
        int offset = mIsExpanded ? 0 : text.getHeight();

        text.setVisibility(mIsExpanded ? View.VISIBLE : View.GONE);
        // A measure spec of 0 means UNSPECIFIED, so getMeasuredHeight gives the content's natural
        // height to expand to.
        text.measure(0, 0);
        int toX = mIsExpanded ? text.getMeasuredHeight() : 0;
        ValueAnimator an = ValueAnimator.ofInt(offset, toX);
        // Each frame writes the animated value into the container's layout params, and
        // setLayoutParams requests a new layout.
        an.addUpdateListener(animation -> {
            int height = (int) an.getAnimatedValue();
            ViewGroup.LayoutParams params = animationContainer.getLayoutParams();
            params.height = height;
            animationContainer.setLayoutParams(params);
        });
        an.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Re-enabling here and on cancel keeps the button from staying disabled when the
                // animation ends early.
                viewHolder.mExpand.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                viewHolder.mExpand.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        an.start();
    }

    /**
     * A view's context may be a ContextWrapper around the activity, so this unwraps base contexts
     * until it finds a BaseActivity. It returns null once the chain reaches a context that is not
     * a wrapper.
     */
    private BaseActivity getBaseActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof BaseActivity) {
                return (BaseActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected void setDeliveryAddressTitle(AddressDeliveryHolderSummary viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_delivery_title)
                .setToTextView();
    }

    /**
     * Builds: name and surname, a line break, then street, number and optional flat, then postal
     * code and city, a line break, and the country. A non-null country argument replaces
     * address.country().
     */
    protected void setDeliveryAddress(AddressDeliveryHolderSummary viewHolder, Address address, Context context, String country) {
        // Flat is empty when null or blank, otherwise it is the slash string plus the number, put
        // right after the street number; street number 12 and flat 4 give 12, slash, 4.
        String flat = address.flatNum() == null || address.flatNum().isEmpty() ? "" : context.getString(R.string.common_slash) + address.flatNum();
        SpanHelper helper = new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage)
                .add(SpanType.TXT_BROWNISH_GRAY, address.name())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, address.surname())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                .add(SpanType.TXT_NO_CHANGE, address.street())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, address.streetNum())
                .add(SpanType.TXT_NO_CHANGE, flat)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_comma_with_space)
                .add(SpanType.TXT_NO_CHANGE, address.postalCode())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, address.city())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
        if (country == null) {
            helper.add(SpanType.TXT_NO_CHANGE, address.country());
        } else {
            helper.add(SpanType.TXT_NO_CHANGE, country);
        }
        // The date line goes on its own line: a grey label, then the reformatted date in bold
        // orange.
        if (mRealisationDate != null) {
            String date = Utils.changeDateFormat(OLD_DATE_FORMAT, NEW_DATE_FORMAT, mRealisationDate);
            helper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                    .add(SpanType.TXT_WARM_GRAY, R.string.summary_delivery_date)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, date);
        }
        helper.setToTextView();
    }

    protected void setInvoiceDataTitle(InvoiceHolderSummary viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_invoice)
                .setToTextView();
    }

    protected void setInvoiceData(InvoiceHolderSummary viewHolder, InvoiceData invoiceData, Context context) {
        // Same flat rule as the delivery address.
        String flat = invoiceData.flatNum() == null || invoiceData.flatNum().isEmpty() ? "" : context.getString(R.string.common_slash) + invoiceData.flatNum();
        SpanHelper helper = new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage);

        // A non-null company name is used instead of the person's name, even if it is empty.
        if (invoiceData.companyName() != null) {
            helper.add(SpanType.TXT_BROWNISH_GRAY, invoiceData.companyName())
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
        } else {
            helper.add(SpanType.TXT_BROWNISH_GRAY, invoiceData.name())
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_NO_CHANGE, invoiceData.surname())
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
        }

        helper.add(SpanType.TXT_NO_CHANGE, invoiceData.street())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, invoiceData.streetNum())
                .add(SpanType.TXT_NO_CHANGE, flat)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_comma_with_space)
                .add(SpanType.TXT_NO_CHANGE, invoiceData.postalCode())
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, invoiceData.city());

        // The tax number line is added only when the value is non-null.
        if (invoiceData.nip() != null) {
            helper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                    .add(SpanType.TXT_NO_CHANGE, invoiceData.nip());
        }
        helper.setToTextView();
    }

    protected void setCollectionPointTitle(CollectPointHolderSummary viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_collect_point)
                .setToTextView();
    }

    /**
     * Shows the point's name, then city, street and number on a second line, plus the same
     * optional date line as delivery.
     */
    protected void setCollectionPoint(CollectPointHolderSummary viewHolder, String name, String city, String street, String streetNumber) {
        SpanHelper helper = new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage)
                .add(SpanType.TXT_BROWNISH_GRAY, name)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                .add(SpanType.TXT_NO_CHANGE, city)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_comma_with_space)
                .add(SpanType.TXT_NO_CHANGE, street)
                .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                .add(SpanType.TXT_NO_CHANGE, streetNumber);
        if (mRealisationDate != null) {
            String date = Utils.changeDateFormat(OLD_DATE_FORMAT, NEW_DATE_FORMAT, mRealisationDate);
            helper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line)
                    .add(SpanType.TXT_WARM_GRAY, R.string.summary_delivery_date)
                    .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
                    .add(SpanType.TXT_ORANGE_BOLD, date);
        }
        helper.setToTextView();
    }

    protected void setClientDataTitle(ClientHolderSummary viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_client_data)
                .setToTextView();
    }

    /**
     * Every part uses the same brownish-grey style, unlike other sections where only the first
     * part is styled.
     */
    protected void setClientData(ClientHolderSummary viewHolder, String name, String surname, String email) {
        new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage)
                .add(SpanType.TXT_BROWNISH_GRAY, name)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_non_breaking_space)
                .add(SpanType.TXT_BROWNISH_GRAY, surname)
                .add(SpanType.TXT_BROWNISH_GRAY, R.string.common_comma_with_space)
                .add(SpanType.TXT_BROWNISH_GRAY, email)
                .setToTextView();
    }

    protected void setPaymentTitle(SummaryPaymentHolder viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_payment)
                .setToTextView();
    }

    /**
     * Takes a payment key, which getPaymentName turns into a label.
     */
    protected void setPaymentData(SummaryPaymentHolder viewHolder, String payment, Context context) {
        new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage)
                .add(SpanType.TXT_BROWNISH_GRAY, getPaymentName(payment, context))
                .setToTextView();
    }

    /**
     * Takes a string resource id directly. It must be non-null because it is unboxed for
     * getString.
     */
    protected void setPaymentData(SummaryPaymentHolder viewHolder, Integer resId, Context context) {
        new SpanHelper(viewHolder.mMessage.getContext(), viewHolder.mMessage)
                .add(SpanType.TXT_BROWNISH_GRAY, context.getString(resId))
                .setToTextView();
    }

    protected void setSummaryTitle(SummaryDescriptionHolder viewHolder) {
        new SpanHelper(viewHolder.mTitle.getContext(), viewHolder.mTitle)
                .add(SpanType.TXT_BROWNISH_GRAY_BOLD, R.string.summary_sum)
                .setToTextView();
    }

    /**
     * Lists product names one per line, with line breaks only between items, not after the last
     * one.
     */
    protected void setSummaryDetailsProductNames(Context context, TextView itemDescription, List<BasketItem> basketItems) {
        SpanHelper spanHelper = new SpanHelper(context, itemDescription);
        for (int i = 0; i < basketItems.size(); i++) {
            spanHelper.add(SpanType.TXT_BROWNISH_GRAY, basketItems.get(i).product().name());
            if (i != (basketItems.size() - 1)) {
                spanHelper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
            }
        }
        spanHelper.setToTextView();
    }

    protected void setSummaryDetailsProductNames(Context context, TextView itemDescription, Suborder suborder) {
        SpanHelper spanHelper = new SpanHelper(context, itemDescription);
        for (int i = 0; i < suborder.products().size(); i++) {
            // Each element of products() is cast to OrderProduct, so the list must hold only that
            // type or the cast throws.
            spanHelper.add(SpanType.TXT_BROWNISH_GRAY, ((OrderProduct) suborder.products().get(i)).name());
            if (i != (suborder.products().size() - 1)) {
                spanHelper.add(SpanType.TXT_NO_CHANGE, R.string.common_new_line);
            }
        }
        spanHelper.setToTextView();
    }

    /**
     * compareTo returning 0 means an exact, case-sensitive match. The key must be non-null.
     */
    private String getPaymentName(String key, Context context) {
        if (key.compareTo(OFFLINE) == 0) {
            return context.getString(R.string.summary_cash_on_delivery);
        } else {
            return context.getString(R.string.summary_cash_on_transfer);
        }
    }

    /**
     * Hook that subclasses override to turn on analytics. The returned prefix gets
     * "_show_price_details" appended when details are expanded. The default null logs nothing.
     */
    protected String getFirebaseEventName() {
        return null;
    }

}

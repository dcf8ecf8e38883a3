/*
 * Builds the content of a delivery information overlay from a list of shipping methods. There are
 * three sections, one each for pickup point, courier to an address and delivery point. Each
 * section is filled from the first method of its type and hidden when that type is missing; the
 * pickup section also requires isPL. Prices and free-over thresholds come from each method; when
 * the threshold is null, the threshold line is hidden and a no-promo price string is used instead.
 * The static getDeliveryText gives a one-line summary by checking the same three types in a fixed
 * priority.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ShippingMethod;
import com.garlaro.empikfoto.domain.model.ShippingMethodType;

import java.util.ArrayList;

public class DeliveryOverlay extends BasePopOverlay {

    private ArrayList<ShippingMethod> shippingMethods;
    /**
     * When false, the courier logo is switched to the dpd drawable; when true, the layout's own
     * logo stays.
     */
    private boolean ups;
    /**
     * Gates the pickup point section in getContentView, and in getDeliveryText it gates both the
     * pickup point and the delivery point.
     */
    private boolean isPL;

    /**
     * Content height wraps (fullHeight false). The list is kept by reference and only read when
     * getContentView runs during show.
     */
    public DeliveryOverlay(RelativeLayout root, ArrayList<ShippingMethod> shippingMethods, boolean ups, boolean polska) {
        super(root, false);
        this.shippingMethods = shippingMethods;
        this.ups = ups;
        this.isPL = polska;
    }

    @Override
    View getContentView() {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.pop_delivery_overlay, null);
        ShippingMethod pickupPoint = getPickupPoint();
        // For the pickup point only the threshold text is filled. The section is hidden when isPL
        // is false, even if a PickupPoint method exists.
        if (isPL && pickupPoint != null) {
            TextView freeIfOver = (TextView) view.findViewById(R.id.freeIfOverEmpik);
            if (pickupPoint.freeIfOrderOver() == null) freeIfOver.setVisibility(View.GONE);
            else freeIfOver.setText(freeIfOver.getContext().getString(R.string.product_free_if_over, pickupPoint.freeIfOrderOver()));

        } else {
            view.findViewById(R.id.point).setVisibility(View.GONE);
        }
        ShippingMethod deliveryAddress = getDeliveryAddress();
        if (deliveryAddress != null) {
            TextView deliveryCourier = (TextView) view.findViewById(R.id.deliveryCourier);
            TextView freeIfOver = (TextView) view.findViewById(R.id.freeIfOver);
            TextView priceCourier = (TextView) view.findViewById(R.id.priceCourier);

            deliveryCourier.setText(deliveryCourier.getContext().getString(R.string.product_courier, deliveryAddress.name()));

            // A null threshold hides the free-if-over line and switches to the no-promo price
            // string. Otherwise the promo-form price string and the threshold text are both shown.
            if (deliveryAddress.freeIfOrderOver() == null) {
                freeIfOver.setVisibility(View.GONE);
                priceCourier.setText(deliveryCourier.getContext().getString(R.string.product_courier_price_no_promo, deliveryAddress.price()));
            } else {
                priceCourier.setText(deliveryCourier.getContext().getString(R.string.product_courier_price, deliveryAddress.price()));
                freeIfOver.setText(deliveryCourier.getContext().getString(R.string.product_free_if_over, deliveryAddress.freeIfOrderOver()));
            }

            // The image is replaced only when ups is false, so the courier logo depends solely on
            // this flag.
            if (!ups) {
                ((ImageView) view.findViewById(R.id.logoCourier)).setImageResource(R.drawable.dpd);
            }
        } else {
            view.findViewById(R.id.courier).setVisibility(View.GONE);
        }

        // Unlike the pickup point, this section ignores isPL.
        ShippingMethod deliveryPoint = getDeliveryPoint();
        if (deliveryPoint != null) {
            TextView deliveryZabka = (TextView) view.findViewById(R.id.deliveryZabka);
            TextView freeIfOver = (TextView) view.findViewById(R.id.freeIfOverZabka);
            TextView priceCourier = (TextView) view.findViewById(R.id.priceZabka);

            deliveryZabka.setText(deliveryPoint.name());

            if (deliveryPoint.freeIfOrderOver() == null) {
                freeIfOver.setVisibility(View.GONE);
                priceCourier.setText(deliveryZabka.getContext().getString(R.string.product_courier_price_no_promo, deliveryPoint.price()));
            } else {
                freeIfOver.setText(deliveryZabka.getContext().getString(R.string.product_free_if_over, deliveryPoint.freeIfOrderOver()));
                priceCourier.setText(deliveryZabka.getContext().getString(R.string.product_courier_price, deliveryPoint.price()));
            }
        } else {
            view.findViewById(R.id.zabka).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Returns the first PickupPoint method, or null when there is none. An empty list gives null,
     * so the section is hidden. The two lookups below work the same way for their own types.
     */
    private ShippingMethod getPickupPoint() {
        for (ShippingMethod method : shippingMethods) {
            if (method.shippingMethodType() == ShippingMethodType.PickupPoint) {
                return method;
            }
        }
        return null;
    }

    private ShippingMethod getDeliveryAddress() {
        for (ShippingMethod method : shippingMethods) {
            if (method.shippingMethodType() == ShippingMethodType.DeliveryAddress) {
                return method;
            }
        }
        return null;
    }

    private ShippingMethod getDeliveryPoint() {
        for (ShippingMethod method : shippingMethods) {
            if (method.shippingMethodType() == ShippingMethodType.DeliveryPoint) {
                return method;
            }
        }
        return null;
    }

    /**
     * Priority is pickup point (only when isPL), then courier, then delivery point (only when
     * isPL), and an empty string when none applies. The loop keeps the last method of each type,
     * while getContentView uses the first. Example: with isPL false and only PickupPoint and
     * DeliveryPoint methods, the result is the empty string.
     */
    public static String getDeliveryText(Context context, boolean isPL, ArrayList<ShippingMethod> shippingMethods) {
        ShippingMethod pickupPoint = null;
        ShippingMethod deliveryAddress = null;
        ShippingMethod deliveryPoint = null;
        for (ShippingMethod method : shippingMethods) {
            if (method.shippingMethodType() == ShippingMethodType.PickupPoint) pickupPoint = method;
            if (method.shippingMethodType() == ShippingMethodType.DeliveryAddress) deliveryAddress = method;
            if (method.shippingMethodType() == ShippingMethodType.DeliveryPoint) deliveryPoint = method;
        }

        if (isPL && pickupPoint != null)
            return context.getString(R.string.product_free_empik_delivery);
        if (deliveryAddress != null)
            return context.getString(R.string.product_courier, deliveryAddress.name());
        if (isPL && deliveryPoint != null)
            return deliveryPoint.name();
        return "";
    }

}

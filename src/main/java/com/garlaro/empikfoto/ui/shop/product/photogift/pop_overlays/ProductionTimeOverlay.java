/*
 * Pop overlay that shows production, delivery and total time for a product category.
 * getContentView inflates the layout and fills three text views through getProductionTime. That
 * helper turns a day range into text with a business-day label and is static, so it works without
 * an overlay.
 */
package com.garlaro.empikfoto.ui.shop.product.photogift.pop_overlays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.ProductCategory;

public class ProductionTimeOverlay extends BasePopOverlay {

    private ProductCategory productCategory;

    public ProductionTimeOverlay(RelativeLayout parent, ProductCategory productCategory) {
        super(parent, false);
        this.productCategory = productCategory;
    }

    @Override
    View getContentView() {
        View view = LayoutInflater.from(root.getContext()).inflate(R.layout.pop_production_overlay, null);

        TextView productionTime = (TextView) view.findViewById(R.id.productionTime);
        TextView deliveryTime = (TextView) view.findViewById(R.id.deliveryTime);
        TextView totalTime = (TextView) view.findViewById(R.id.totalTime);

        int minProductionTime = productCategory.getMinProductionTime();
        int maxProductionTime = productCategory.getMaxProductionTime();
        productionTime.setText(getProductionTime(root.getContext(), minProductionTime, maxProductionTime));
        // Delivery is always 1 to 2 days, and the total adds those bounds to the production
        // bounds: production 2–4 gives a total of 3–6.
        deliveryTime.setText(getProductionTime(root.getContext(), 1, 2));
        totalTime.setText(getProductionTime(root.getContext(), minProductionTime + 1, maxProductionTime + 2));

        return view;
    }

    public static String getProductionTime(Context context, int min, int max) {
        String text;

        // Equal bounds print a single number: (3, 3) gives "3 " and (2, 5) gives "2 - 5 ".
        if (min == max) text = max + " ";
        else text = min + " - " + max + " ";

        // The label depends only on max. A max of 1 takes the one-day string, any value below 5
        // (zero and negatives included) takes the two-day string, and 5 or more takes the five-day
        // string; so (1, 2) ends with the two-day string.
        if (max == 1) {
            text += context.getString(R.string.product_one_business_day);
        } else if (max < 5) {
            text += context.getString(R.string.product_two_business_day);
        } else {
            text += context.getString(R.string.product_five_business_day);
        }

        return text;
    }
}

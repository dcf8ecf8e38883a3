/*
 * Static helpers used across the UI: conversions between dp, millimetres and pixels, Glide image
 * loading, screen size and soft-keyboard handling, date and text reformatting, and a few basket
 * and product calculations. The methods share no mutable state; the only static data are constants
 * and the lookup string read by normalizeText. Several methods need a particular input, such as an
 * Activity context or non-null strings, as noted on each.
 */
package com.garlaro.empikfoto.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.domain.model.BasketItem;
import com.garlaro.empikfoto.domain.model.CollageItem;
import com.garlaro.empikfoto.domain.model.Photo;
import com.garlaro.empikfoto.domain.model.Product;
import com.garlaro.empikfoto.domain.model.ProductPacket;
import com.garlaro.empikfoto.domain.model.PromotionImageUrl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    public static final String API_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String DASH = "-";

    /**
     * Inches per millimetre (one over 25.4), so millimetres times this times DPI gives pixels.
     */
    private static final float MM_IN_INCHES = 0.03937008f;

    public static int DPtoPX(int dp, Resources resources) {
        float density = resources.getDisplayMetrics().density;
        // The cast truncates toward zero: 70 dp at density 2.625 gives 183.75, returned as 183.
        return (int) (dp * density);
    }

    public static float DPtoPX(float dp, Resources resources) {
        float density = resources.getDisplayMetrics().density;
        return dp * density;
    }

    public static float millimetersToPixels(float millimeters, float resolutionDpi) {
        // Example: 40 mm printed at 300 DPI needs 40 × 0.03937008 × 300 ≈ 472.4 pixels.
        return millimeters * MM_IN_INCHES * resolutionDpi;
    }

    public static void setUpGlideNoCache(Context context, Integer resource, final ImageView imageView) {
        // Memory and disk caching are both off, so every call decodes the resource again instead
        // of reusing an earlier result.
        Glide.with(context)
                .load(resource)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fitCenter()
                .into(imageView);
    }

    /**
     * Loads the URL as a bitmap scaled to fit inside the view and fades it in with the abc_fade_in
     * animation.
     */
    public static void setUpGlide(Context context, String url, final ImageView imageView) {
        Glide.with(context)
                .load(url)
                .asBitmap()
                .fitCenter()
                .animate(R.anim.abc_fade_in)
                .into(imageView);
    }

    public static String getImageForResolution(PromotionImageUrl promo, int width) {
        // Picks the smallest variant whose width bucket covers the given width; bounds are
        // inclusive, so 480 yields s480, 600 yields s720, and anything above 1080 gets s1440.
        String url;
        if (width <= 320) {
            url = promo.s320();
        } else if (width <= 480) {
            url = promo.s480();
        } else if (width <= 560) {
            url = promo.s560();
        } else if (width <= 720) {
            url = promo.s720();
        } else if (width <= 1080) {
            url = promo.s1080();
        } else {
            url = promo.s1440();
        }
        return url;
    }

    public static int getScreenWidth(Context context) {
        // The context must be an Activity or the cast throws ClassCastException; the width is the
        // default display's, in pixels.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static int getScreenHeight(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static void hideKeyboard(View view) {
        //noinspection TryWithIdenticalCatches
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when the input method is active and some view has focus, because the window
        // token is taken from the focused view.
        if (imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void safeHideKeyboard(Activity activity) {
        //noinspection EmptyCatchBlock
        try {
            hideKeyboard(activity);
        } catch (Exception ignore) {}
    }

    public static String changeDateFormat(String from, String to, String input) {
        // Both patterns use the default locale; on a ParseException the method returns an empty
        // string instead of throwing.
        SimpleDateFormat fromFormat = new SimpleDateFormat(from, Locale.getDefault());
        SimpleDateFormat toFormat = new SimpleDateFormat(to, Locale.getDefault());

        String output = "";
        try {
            output = toFormat.format(fromFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output;
    }

    public static Integer getImageResourceFromName(Context context, String imageName) {
        // getIdentifier returns 0 when no drawable of that name exists in the app package.
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }

    public static boolean isLowQuality(Integer imageWidth, Integer imageHeight, float targetWidth, float targetHeight, float resolutionDpi) {
        // Missing dimensions count as good quality; otherwise the image is low quality when either
        // side falls short of the pixels the target size needs at the DPI, e.g. a 400 px wide
        // image for a 40 mm print at 300 DPI (about 472 px).
        return imageWidth != null
                && imageHeight != null
                && (imageWidth < millimetersToPixels(targetWidth, resolutionDpi) || imageHeight < millimetersToPixels(targetHeight, resolutionDpi));
    }

    /**
     * Collects photos of all basket items in first-seen order, treating photos with equal url
     * strings as one; an item with a null photo list is read through its collage items. Each check
     * scans the result, so the cost grows with the square of the photo count. Items with urls a, b
     * and then b, c give a, b, c.
     */
    public static ArrayList<Photo> getUniquePhotos(List<BasketItem> items) {
        ArrayList<Photo> uniquePhotos = new ArrayList<>();
        for (BasketItem item : items) {
            if (item.photos() != null) {
                for (Photo photo : item.photos()) {
                    boolean exists = false;
                    for (Photo uniquePhoto : uniquePhotos) {
                        if (photo.url().compareTo(uniquePhoto.url()) == 0) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        uniquePhotos.add(photo);
                    }
                }
            } else {
                for (CollageItem collageItem : item.collage().items()) {
                    Photo photo = collageItem.photo();

                    boolean exists = false;
                    for (Photo uniquePhoto : uniquePhotos) {
                        if (photo.url().compareTo(uniquePhoto.url()) == 0) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {
                        uniquePhotos.add(photo);
                    }
                }
            }
        }
        return uniquePhotos;
    }

    /**
     * Divides by 1000, so 2500 becomes 2.5.
     */
    public static Double changeDistanceToKM(Float distance) {
        return Double.valueOf(distance) / 1000;
    }

    /*
     * Replaces accented Latin characters (U+00C0..U+017F) with their base letters
     */
    public static String normalizeText(String s) {
        // Characters from U+00C0 to U+017F are replaced by the table character at offset c -
        // U+00C0; others are copied, so the output keeps the input's length.
        char[] output = new char[s.length()];
        String normalizedTable = table;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '\u00C0' && c <= '\u017F') {
                c = normalizedTable.charAt(c - '\u00C0');
            }
            output[i] = c;
        }
        return new String(output);
    }

    /*
     * Removes the dash from a postal code written as XX-YYY (example 00-000 to 00000)
     */
    public static String normalizePostalCode(String postalCode) {
        // Only strings of three to six characters whose third character is a dash are changed, and
        // then every dash is removed; other inputs come back as given.
        if (postalCode.length() < 3 || postalCode.length() > 6) {
            return postalCode;
        }

        String dash = postalCode.substring(2, 3);
        if (dash.equals(DASH)) {
            postalCode = postalCode.replace(DASH, "");
        }
        return postalCode;
    }

    /*
     * Normalize postal code to geocoding format
     */
    public static String normalizedPostalCodeToGeocode(String postalCode) {
        // Inserts a dash after the first two characters of any string of five or more characters,
        // so 00000 becomes 00-000; shorter strings are returned unchanged.
        if (postalCode.length() >= 5) {
            postalCode = postalCode.substring(0, 2) + DASH + postalCode.substring(2, postalCode.length());
        }
        return postalCode;
    }

    private static final String table =
            "AAAAAAACEEEEIIIIDNOOOOO\u00D7\u00D8UUUUYI\u00DFaaaaaaaceeeeiiii\u00F0nooooo\u00F7\u00F8uuuuy\u00FEyAaAaAaCcCcCcCcDdDdEeEeEeEeEeGgGgGgGgHhHhIiIiIiIiIiJjJjKkkLlLlLlLlLlNnNnNnnNnOoOoOoOoRrRrRrSsSsSsSsTtTtTtUuUuUuUuUuUuWwYyYZzZzZzF";

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    public static BigDecimal getCheapestPrint(Product product) {
        // Starts at Double.MAX_VALUE as a marker for no price found yet; each packet's regular and
        // promo price may lower it, and null prices are skipped.
        BigDecimal cheapestPrice = BigDecimal.valueOf(Double.MAX_VALUE);
        for (ProductPacket packet : product.productPacket()) {
            if (packet.price() != null && packet.price().compareTo(cheapestPrice) < 0) {
                cheapestPrice = packet.price();
            }
            if (packet.promoPrice() != null && packet.promoPrice().compareTo(cheapestPrice) < 0) {
                cheapestPrice = packet.promoPrice();
            }
        }

        // If no packet price beat the marker, the product's own price is used. Example: packets at
        // 5.00 and 4.00 with a promo of 3.50 give 3.50.
        if (cheapestPrice.compareTo(BigDecimal.valueOf(Double.MAX_VALUE)) == 0) {
            cheapestPrice = product.price();
        }

        return cheapestPrice;
    }

    public static Drawable getTintedDrawable(int color, Drawable drawable) {
        // mutate() gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrappedIcon = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrappedIcon, color);
        return wrappedIcon;
    }

}

/*
 * Checks the SUNSHINE filter on a two-pixel bitmap covering both ends of the range: black is
 * lifted in red and green to rgb(40, 40, 0), and white is left as it is.
 */
package com.garlaro.empikfoto.ui.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.garlaro.empikfoto.domain.model.Filters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// EmpikApplication is not in the compile yet.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImageTransformationsTest {

    @Test
    public void sunshineLiftsRedAndGreenShadowsAndKeepsWhite() {
        // One pixel each of black and white, so one transform tests both the lift in the shadows
        // and the unchanged highlights.
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(1, 0, Color.WHITE);

        Bitmap result = new ImageTransformations(bitmap).addFilter(Filters.SUNSHINE).getTransformedBitmap();

        assertEquals(Color.rgb(40, 40, 0), result.getPixel(0, 0));
        assertEquals(Color.WHITE, result.getPixel(1, 0));
    }
}

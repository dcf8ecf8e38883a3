// Stand-in for the photo filters library's ContrastSubFilter (com.zomato.photofilters, not served by any
// Maven registry): spreads each channel away from (above 1) or towards (below 1) mid grey, 128.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {

    private final float mContrast;

    public ContrastSubFilter(float contrast) {
        mContrast = contrast;
    }

    @Override
    public void process(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xFF000000)
                    | (contrast((p >> 16) & 0xFF) << 16)
                    | (contrast((p >> 8) & 0xFF) << 8)
                    | contrast(p & 0xFF);
        }
    }

    private int contrast(int channel) {
        int value = Math.round((channel - 128) * mContrast + 128);
        return Math.max(0, Math.min(255, value));
    }
}

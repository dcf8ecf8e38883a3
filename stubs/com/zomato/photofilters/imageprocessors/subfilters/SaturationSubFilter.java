// Stand-in for the photo filters library's SaturationSubFilter (com.zomato.photofilters, not served by any
// Maven registry): moves each pixel's colour away from (level above 1) or towards (below 1) its own grey
// (luminance 0.299 R + 0.587 G + 0.114 B); level 0 gives grey.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubFilter implements SubFilter {

    private final float mLevel;

    public SaturationSubFilter(float level) {
        mLevel = level;
    }

    @Override
    public void process(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            float grey = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = (p & 0xFF000000)
                    | (saturate(r, grey) << 16)
                    | (saturate(g, grey) << 8)
                    | saturate(b, grey);
        }
    }

    private int saturate(int channel, float grey) {
        int value = Math.round(grey + (channel - grey) * mLevel);
        return Math.max(0, Math.min(255, value));
    }
}

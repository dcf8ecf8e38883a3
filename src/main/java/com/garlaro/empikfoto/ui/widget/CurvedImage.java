/*
 * Draws a bitmap warped onto a curved or slanted outline with Canvas.drawBitmapMesh. setImage
 * stores the bitmap and a scale factor, then picks one of four hard-coded templates. The template
 * fills meshWidth, meshHeight and mVertices with its coordinates multiplied by that scale, and
 * then requests a redraw. onDraw later reads that shared state and hands it to the canvas, so
 * nothing appears until setImage has run. Each template supplies exactly (meshWidth + 1) *
 * (meshHeight + 1) vertex pairs, the count drawBitmapMesh expects.
 */
package com.garlaro.empikfoto.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class CurvedImage extends View {
    /**
     * Type codes read by setImage; only the two photocopy codes are public.
     */
    public static final int PHOTOCOPY = 0;
    public static final int PHOTOCOPY_10x10 = 3;

    /**
     * Private type codes compared against the unboxed type argument in setImage, so a caller that
     * passes 1 or 2 still gets the cup meshes.
     */
    private final int CUP = 1;
    private final int CUP_WITH_SPOON = 2;

    /**
     * While null, onDraw returns without drawing.
     */
    private Bitmap mBitmap;

    /**
     * Factor that scaleValue applies to every template coordinate; boxed and null until setImage
     * assigns it.
     */
    private Float scale;

    /**
     * Corner coordinates in unscaled template units: each Width constant is an x and each Height
     * constant a y in the vertex pairs, so the cup outline runs from (0, 0) to (437, 545).
     */
    final float leftTopCornerHeightCup = 0;
    final float leftTopCornerWidthCup = 0;

    final float rightTopCornerHeightCup = 22;
    final float rightTopCornerWidthCup = 437;

    final float leftBottomCornerHeightCup = 504;
    final float leftBottomCornerWidthCup = 0;

    final float rightBottomCornerHeightCup = 545;
    final float rightBottomCornerWidthCup = 437;


    final float leftTopCornerHeightCupWithSpoon = 0;
    final float leftTopCornerWidthCupWithSpoon = 0;

    final float rightTopCornerHeightCupWithSpoon = 19;
    final float rightTopCornerWidthCupWithSpoon = 445;

    final float leftBottomCornerHeightCupWithSpoon = 312;
    final float leftBottomCornerWidthCupWithSpoon = 0;

    final float rightBottomCornerHeightCupWithSpoon = 316;
    final float rightBottomCornerWidthCupWithSpoon = 445;


    /**
     * The top edge falls from y 27 on the left to 0 on the right, and the bottom edge from 460 to
     * 423, so the bitmap is drawn tilted rather than as an upright rectangle.
     */
    final float leftTopCornerHeightPhotoCopy = 27;
    final float leftTopCornerWidthPhotoCopy = 0;

    final float rightTopCornerHeightPhotoCopy = 0;
    final float rightTopCornerWidthPhotoCopy = 615;

    final float leftBottomCornerHeightPhotoCopy = 460;
    final float leftBottomCornerWidthPhotoCopy = 0;

    final float rightBottomCornerHeightPhotoCopy = 423;
    final float rightBottomCornerWidthPhotoCopy = 618;

    /**
     * The bottom edge starts at x 372 and ends at 923, so this outline is skewed sideways as well
     * as tilted.
     */
    final float leftTopCornerHeightPhotoCopy10x10 = 145;
    final float leftTopCornerWidthPhotoCopy10x10 = 0;

    final float rightTopCornerHeightPhotoCopy10x10 = 0;
    final float rightTopCornerWidthPhotoCopy10x10 = 524;

    final float leftBottomCornerHeightPhotoCopy10x10 = 404;
    final float leftBottomCornerWidthPhotoCopy10x10 = 372;

    final float rightBottomCornerHeightPhotoCopy10x10 = 229;
    final float rightBottomCornerWidthPhotoCopy10x10 = 923;

    /**
     * Grid size in cells and the flattened x,y vertex array; the Integer fields stay null until a
     * template is chosen.
     */
    private Integer meshWidth;
    private Integer meshHeight;
    private float[] mVertices;

    public CurvedImage(Context context) {
        super(context);
    }
    public CurvedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CurvedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds the mesh for type. type must be non-null because each == comparison unboxes it. A
     * type that matches no template keeps the previous mesh and does not invalidate; if no mesh
     * was ever built, the next draw meets a null meshWidth and onDraw swallows the exception.
     */
    public void setImage(Bitmap bitmap, Integer type, float scale){
        mBitmap = bitmap;
        // Must be set before the init call below, because every scaleValue inside it reads this
        // field.
        this.scale = scale;
        if(type == CUP) {
            initCup();
        }
        else if(type == CUP_WITH_SPOON){
            initCupWithSpoon();
        }
        else if(type == PHOTOCOPY){
            initPhotoCopy();
        }
        else if(type == PHOTOCOPY_10x10){
            initPhotoCopy10X10();
        }
    }

    // Vertices are given as the top row of the mesh followed by the bottom row.
    private void initPhotoCopy10X10() {
        // Six cells across and one down give 7 x 2 = 14 vertices, the 28 floats below. Interior x
        // values are evenly spaced: 524 / 6 = 87.333 per column on the top row and (923 - 372) / 6
        // = 91.833 on the bottom row, so the first bottom interior x is 372 + 91.833 = 463.833.
        meshWidth = 6;
        meshHeight = 1;
        mVertices = new float[] {
                scaleValue(leftTopCornerWidthPhotoCopy10x10), scaleValue(leftTopCornerHeightPhotoCopy10x10),
                scaleValue(87.333336f), scaleValue(122.83333f),
                scaleValue(174.66667f), scaleValue(100.666664f),
                scaleValue(262.0f), scaleValue(78.5f),
                scaleValue(349.33334f), scaleValue(52.333332f),
                scaleValue(436.6667f), scaleValue(26.166666f),
                scaleValue(rightTopCornerWidthPhotoCopy10x10), scaleValue(rightTopCornerHeightPhotoCopy10x10),

                scaleValue(leftBottomCornerWidthPhotoCopy10x10), scaleValue(leftBottomCornerHeightPhotoCopy10x10),
                scaleValue(463.83334f), scaleValue(377.83334f),
                scaleValue(555.6667f), scaleValue(349.66666f),
                scaleValue(647.5f), scaleValue(322.5f),
                scaleValue(739.3334f), scaleValue(291.33334f),
                scaleValue(831.1667f), scaleValue(260.1667f),
                scaleValue(rightBottomCornerWidthPhotoCopy10x10), scaleValue(rightBottomCornerHeightPhotoCopy10x10)
        };
        // Schedules onDraw so the new mesh replaces what is on screen.
        this.invalidate();
    }

    private void initCupWithSpoon() {
        // Thirty cells across give 31 vertices per row (left corner, 29 interior points, right
        // corner), so 62 vertex pairs in all.
        meshWidth = 30;
        meshHeight = 1;
        // horizontal distance between neighbouring mesh columns, already scaled
        final float segmentWidth = scaleValue(14.833333f);

        // Interior x values are plain multiples of segmentWidth, which is already scaled, so they
        // must not pass through scaleValue again. With scale 2, column 15 sits at 15 * 29.667 =
        // 445. Only the y values trace the curve, peaking near the middle columns on both rows.
        mVertices = new float[] {
                scaleValue(leftTopCornerWidthCupWithSpoon), scaleValue(leftTopCornerHeightCupWithSpoon),
                segmentWidth, scaleValue(4.666667f),
                2 * segmentWidth, scaleValue(8.333334f),
                3 * segmentWidth, scaleValue(12.0f),
                4 * segmentWidth, scaleValue(15.666667f),
                5 * segmentWidth, scaleValue(19.333334f),
                6 * segmentWidth, scaleValue(23.0f),
                7 * segmentWidth, scaleValue(26.666668f),
                8 * segmentWidth, scaleValue(28.333334f),
                9 * segmentWidth, scaleValue(30.0f),
                10 * segmentWidth, scaleValue(31.666668f),
                11 * segmentWidth, scaleValue(33.333336f),
                12 * segmentWidth, scaleValue(35.0f),
                13 * segmentWidth, scaleValue(35.666668f),
                14 * segmentWidth, scaleValue(36.833336f),
                15 * segmentWidth, scaleValue(39.0f),
                16 * segmentWidth, scaleValue(37.6f),
                17 * segmentWidth, scaleValue(36.7f),
                18 * segmentWidth, scaleValue(35.8f),
                19 * segmentWidth, scaleValue(35.4f),
                20 * segmentWidth, scaleValue(35.0f),
                21 * segmentWidth, scaleValue(34.6f),
                22 * segmentWidth, scaleValue(33.7f),
                23 * segmentWidth, scaleValue(32.3f),
                24 * segmentWidth, scaleValue(29.900002f),
                25 * segmentWidth, scaleValue(27.5f),
                26 * segmentWidth, scaleValue(25.6f),
                27 * segmentWidth, scaleValue(23.2f),
                28 * segmentWidth, scaleValue(20.800001f),
                29 * segmentWidth, scaleValue(18.4f),

                scaleValue(rightTopCornerWidthCupWithSpoon), scaleValue(rightTopCornerHeightCupWithSpoon),
                scaleValue(leftBottomCornerWidthCupWithSpoon), scaleValue(leftBottomCornerHeightCupWithSpoon),
                segmentWidth, scaleValue(316.8f),
                2 * segmentWidth, scaleValue(322.1f),
                3 * segmentWidth, scaleValue(326.9f),
                4 * segmentWidth, scaleValue(331.7f),
                5 * segmentWidth, scaleValue(335.5f),
                6 * segmentWidth, scaleValue(338.8f),
                7 * segmentWidth, scaleValue(342.1f),
                8 * segmentWidth, scaleValue(344.9f),
                9 * segmentWidth, scaleValue(347.2f),
                10 * segmentWidth, scaleValue(349.0f),
                11 * segmentWidth, scaleValue(350.8f),
                12 * segmentWidth, scaleValue(352.6f),
                13 * segmentWidth, scaleValue(353.4f),
                14 * segmentWidth, scaleValue(355.2f),
                15 * segmentWidth, scaleValue(355.0f),
                16 * segmentWidth, scaleValue(354.46667f),
                17 * segmentWidth, scaleValue(353.93332f),
                18 * segmentWidth, scaleValue(353.4f),
                19 * segmentWidth, scaleValue(352.86667f),
                20 * segmentWidth, scaleValue(350.33334f),
                21 * segmentWidth, scaleValue(348.3f),
                22 * segmentWidth, scaleValue(345.26666f),
                23 * segmentWidth, scaleValue(341.73334f),
                24 * segmentWidth, scaleValue(338.7f),
                25 * segmentWidth, scaleValue(335.16666f),
                26 * segmentWidth, scaleValue(331.63333f),
                27 * segmentWidth, scaleValue(328.1f),
                28 * segmentWidth, scaleValue(324.06665f),
                29 * segmentWidth, scaleValue(320.53333f),

                scaleValue(rightBottomCornerWidthCupWithSpoon), scaleValue(rightBottomCornerHeightCupWithSpoon)

        };
        this.invalidate();
    }

    private void initPhotoCopy() {
        // A single cell, so the four corners alone map the whole bitmap onto a flat quadrilateral
        // with no curve.
        meshWidth = 1;
        meshHeight = 1;
        mVertices = new float[] {
                scaleValue(leftTopCornerWidthPhotoCopy), scaleValue(leftTopCornerHeightPhotoCopy),
                scaleValue(rightTopCornerWidthPhotoCopy), scaleValue(rightTopCornerHeightPhotoCopy),
                scaleValue(leftBottomCornerWidthPhotoCopy), scaleValue(leftBottomCornerHeightPhotoCopy),
                scaleValue(rightBottomCornerWidthPhotoCopy), scaleValue(rightBottomCornerHeightPhotoCopy)
        };
        this.invalidate();
    }

    private void initCup() {
        meshWidth = 30;
        meshHeight = 1;
        // horizontal distance between neighbouring mesh columns, already scaled
        final float segmentWidth = scaleValue(14.5f);
        // Same 31-per-row layout as the spoon template with a 14.5 step: at scale 1, column 29
        // lies at x 29 * 14.5 = 420.5, followed by the right corner at 437. The top row climbs
        // from 0 to 39.3 at column 16 and drops to 22, while the bottom row bulges down to 581.
        mVertices = new float[] {
                scaleValue(leftTopCornerWidthCup), scaleValue(leftTopCornerHeightCup),
                segmentWidth, scaleValue(3.5333333f),
                2 * segmentWidth, scaleValue(7.0666666f),
                3 * segmentWidth, scaleValue(10.6f),
                4 * segmentWidth, scaleValue(14.133333f),
                5 * segmentWidth, scaleValue(17.666666f),
                6 * segmentWidth, scaleValue(21.2f),
                7 * segmentWidth, scaleValue(24.733334f),
                8 * segmentWidth, scaleValue(28.266666f),
                9 * segmentWidth, scaleValue(29.8f),
                10 * segmentWidth, scaleValue(31.333332f),
                11 * segmentWidth, scaleValue(32.86667f),
                12 * segmentWidth, scaleValue(34.4f),
                13 * segmentWidth, scaleValue(35.933334f),
                14 * segmentWidth, scaleValue(37.466667f),
                15 * segmentWidth, scaleValue(39.0f),
                16 * segmentWidth, scaleValue(39.3f),
                17 * segmentWidth, scaleValue(38.6f),
                18 * segmentWidth, scaleValue(37.9f),
                19 * segmentWidth, scaleValue(36.7f),
                20 * segmentWidth, scaleValue(35.5f),
                21 * segmentWidth, scaleValue(34.8f),
                22 * segmentWidth, scaleValue(33.6f),
                23 * segmentWidth, scaleValue(32.4f),
                24 * segmentWidth, scaleValue(30.7f),
                25 * segmentWidth, scaleValue(29.5f),
                26 * segmentWidth, scaleValue(27.8f),
                27 * segmentWidth, scaleValue(26.099998f),
                28 * segmentWidth, scaleValue(24.4f),
                29 * segmentWidth, scaleValue(22.699999f),

                scaleValue(rightTopCornerWidthCup), scaleValue(rightTopCornerHeightCup),
                scaleValue(leftBottomCornerWidthCup), scaleValue(leftBottomCornerHeightCup),
                segmentWidth, scaleValue(518.73334f),
                2 * segmentWidth, scaleValue(530.4667f),
                3 * segmentWidth, scaleValue(540.2f),
                4 * segmentWidth, scaleValue(548.93335f),
                5 * segmentWidth, scaleValue(557.6667f),
                6 * segmentWidth, scaleValue(563.4f),
                7 * segmentWidth, scaleValue(566.1333f),
                8 * segmentWidth, scaleValue(570.86664f),
                9 * segmentWidth, scaleValue(572.6f),
                10 * segmentWidth, scaleValue(576.3333f),
                11 * segmentWidth, scaleValue(577.06665f),
                12 * segmentWidth, scaleValue(580.8f),
                13 * segmentWidth, scaleValue(580.5333f),
                14 * segmentWidth, scaleValue(580.26666f),
                15 * segmentWidth, scaleValue(580.0f),
                16 * segmentWidth, scaleValue(581.0f),
                17 * segmentWidth, scaleValue(580.0f),
                18 * segmentWidth, scaleValue(579.0f),
                19 * segmentWidth, scaleValue(577.0f),
                20 * segmentWidth, scaleValue(575.0f),
                21 * segmentWidth, scaleValue(573.0f),
                22 * segmentWidth, scaleValue(571.0f),
                23 * segmentWidth, scaleValue(568.0f),
                24 * segmentWidth, scaleValue(566.0f),
                25 * segmentWidth, scaleValue(563.0f),
                26 * segmentWidth, scaleValue(561.0f),
                27 * segmentWidth, scaleValue(558.0f),
                28 * segmentWidth, scaleValue(555.0f),
                29 * segmentWidth, scaleValue(552.0f),

                scaleValue(rightBottomCornerWidthCup), scaleValue(rightBottomCornerHeightCup)
                };
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Exceptions from a missing or wrongly sized mesh are printed and swallowed, so that frame
        // draws nothing instead of crashing. An Integer meshWidth that is still null throws
        // NullPointerException on unboxing. A vertex array shorter than (meshWidth + 1) *
        // (meshHeight + 1) * 2 floats makes drawBitmapMesh throw ArrayIndexOutOfBoundsException, a
        // subclass of IndexOutOfBoundsException.
        try {
            if(mBitmap == null) return;
            // Zero offsets, no per-vertex colours and no Paint. The bitmap is split into equal
            // meshWidth x meshHeight cells, and each cell is stretched onto its four vertices,
            // which are read from mVertices row by row.
            canvas.drawBitmapMesh(mBitmap, meshWidth, meshHeight, mVertices, 0, null, 0, null);
        } catch (NullPointerException | IndexOutOfBoundsException e){
            e.printStackTrace();
        }
    }

    /**
     * Converts a template unit to view pixels. It is called only from the init methods after
     * setImage has set scale, since a null scale would fail when unboxed.
     */
    private float scaleValue(float x){
        return x * scale;
    }
}

/*
 * Computes where a bitmap lands inside a view when it is shrunk to fit without enlarging and then
 * centred, returned as a Rect in view coordinates. Both public overloads delegate to one private
 * helper; one reads the sizes from a Bitmap and a View.
 */
package vi.pdfscanner.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public class ImageViewUtil {

    public static Rect getBitmapRectCenterInside(Bitmap bm, View v) {
        int bmWidth = bm.getWidth(), bmHeight = bm.getHeight(), vWidth = v.getWidth(), vHeight = v.getHeight();

        return getBitmapRectCenterInsideHelper(bmWidth, bmHeight, vWidth, vHeight);
    }

    public static Rect getBitmapRectCenterInside(int bmWidth, int bmHeight, int vWidth, int vHeight) {
        return getBitmapRectCenterInsideHelper(bmWidth, bmHeight, vWidth, vHeight);
    }

    private static Rect getBitmapRectCenterInsideHelper(int bmWidth, int bmHeight, int vWidth, int vHeight) {
        double hRatio;
        double vRatio;
        // A ratio is computed only for an axis where the view is smaller than the bitmap; infinity
        // marks an axis that needs no shrinking.
        if (vWidth < bmWidth) {
            hRatio = (double) vWidth / (double) bmWidth;
        } else {
            hRatio = Double.POSITIVE_INFINITY;
        }

        if (vHeight < bmHeight) {
            vRatio = (double) vHeight / (double) bmHeight;
        } else {
            vRatio = Double.POSITIVE_INFINITY;
        }

        double finalBmWidth;
        double finalBmHeight;

        // The bitmap fits on both axes, so it keeps its native size.
        if (hRatio == Double.POSITIVE_INFINITY && vRatio == Double.POSITIVE_INFINITY) {
            finalBmHeight = bmHeight;
            finalBmWidth = bmWidth;
        } else {
            // The smaller ratio is the tighter axis, so it is filled exactly and the other axis
            // keeps the aspect ratio; e.g. a 2000x1000 bitmap in a 1000x1000 view gives width
            // 1000, height 500 and top 250.
            if (hRatio <= vRatio) {
                finalBmWidth = vWidth;
                finalBmHeight = bmHeight * finalBmWidth / bmWidth;
            } else {
                finalBmHeight = vHeight;
                finalBmWidth = bmWidth * finalBmHeight / bmHeight;
            }
        }

        int top = 0, left = 0;

        // Only the axis left shorter than the view gets an offset; an unscaled bitmap is offset on
        // both axes.
        if (finalBmWidth == vWidth) {
            top = (int) Math.round(((vHeight - finalBmHeight) / 2d));
        } else if (finalBmHeight == vHeight) {
            left = (int) Math.round(((vWidth - finalBmWidth) / 2d));
        } else {
            left = (int) Math.round(((vWidth - finalBmWidth) / 2d));
            top = (int) Math.round(((vHeight - finalBmHeight) / 2d));
        }

        return new Rect(left, top, (int) Math.ceil(finalBmWidth) + left, (int) Math.ceil(finalBmHeight) + top);
    }
}

// Stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no registry serves; written
// from its callers (activity/ProfileActivity.kt, activity/ColorSelectedLogger.kt): a dialog of colour
// swatches instead of a colour wheel.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of round colour swatches: "density" hues around the colour wheel, each light, full and
 * dark, then greys from black to white. Tapping a swatch selects it and rings it.
 */
public class ColorPickerView extends GridLayout {
    /** The shape of the picker; the swatch grid has one arrangement for every type. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private static final int COLUMNS = 6;
    private static final int SWATCH_DP = 36;
    private static final int MARGIN_DP = 4;

    private final List<View> swatches = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private int selectedIndex;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int density) {
        super(context);
        setColumnCount(COLUMNS);
        float scale = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(2 * MARGIN_DP * scale);
        setPadding(padding, padding, padding, padding);
        float[][] shades = {{0.4f, 1f}, {1f, 1f}, {1f, 0.6f}};
        for (float[] shade : shades) {
            for (int i = 0; i < density; i++) {
                colors.add(Color.HSVToColor(new float[]{i * 360f / density, shade[0], shade[1]}));
            }
        }
        for (int i = 0; i < COLUMNS; i++) {
            colors.add(Color.HSVToColor(new float[]{0f, 0f, i / (float) (COLUMNS - 1)}));
        }
        int size = Math.round(SWATCH_DP * scale);
        int margin = Math.round(MARGIN_DP * scale);
        for (int i = 0; i < colors.size(); i++) {
            final int index = i;
            View swatch = new View(context);
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (listener != null) {
                        listener.onColorSelected(getSelectedColor());
                    }
                }
            });
            swatches.add(swatch);
            addView(swatch);
        }
        select(0);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** The selected colour, opaque (alpha 0xff). */
    public int getSelectedColor() {
        return colors.get(selectedIndex);
    }

    private void select(int index) {
        selectedIndex = index;
        float scale = getResources().getDisplayMetrics().density;
        for (int i = 0; i < swatches.size(); i++) {
            int color = colors.get(i);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            if (i == index) {
                // A ring that shows on the colour itself: black on light colours, white on dark ones.
                boolean light = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) > 160;
                circle.setStroke(Math.round(4 * scale), light ? Color.BLACK : Color.WHITE);
            } else {
                circle.setStroke(Math.round(scale), Color.LTGRAY);
            }
            swatches.get(i).setBackground(circle);
        }
    }
}

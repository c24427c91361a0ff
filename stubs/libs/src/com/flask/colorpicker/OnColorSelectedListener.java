// Stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no registry serves; written
// from its callers (activity/ProfileActivity.kt, activity/ColorSelectedLogger.kt): a dialog of colour
// swatches instead of a colour wheel.
package com.flask.colorpicker;

/** Told of each colour the user taps in the picker. */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

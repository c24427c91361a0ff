// Stand-in for the QuadFlask colour picker (com.flask.colorpicker), which no registry serves; written
// from its callers (activity/ProfileActivity.kt, activity/ColorSelectedLogger.kt): a dialog of colour
// swatches instead of a colour wheel.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The picker dialog's button: gets the chosen colour (and all chosen colours; here only that one). */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int lastSelectedColor, Integer[] allColors);
}

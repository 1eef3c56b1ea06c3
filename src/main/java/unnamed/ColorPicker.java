/*
 * An OK/cancel dialog that wraps a PickerColorView and remembers the last colour the view
 * reported. Only the OK button passes that colour on, to whatever listener has been set.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.camera.sweetcamhd.widget.PickerColorView;

/**
 * A dialog around PickerColorView: OK hands the picked colour to the listener.
 */
public class ColorPicker extends AlertDialog {
    public final PickerColorView colorView;
    public PickerColorView.OnColorChangedListener listener;
    public int color;

    public ColorPicker(Context context) {
        super(context);
        colorView = new PickerColorView(context);
        // Starts from the view's current colour, so pressing OK without touching the picker still
        // hands over a valid colour.
        color = colorView.colorPicker.getColor();
        colorView.setOnColorChangedListener(picked -> color = picked);
        setView(colorView);
        // The listener is read only when OK is tapped, so it has to be assigned before the dialog
        // can be confirmed.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> listener.onColorChanged(color));
    }
}

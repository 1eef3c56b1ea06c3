/*
 * A bottom popup with a text field and a colour picker. The picker's callback keeps the last
 * chosen colour in color, starting from white. The OK button hands the field's text and that
 * colour to the host editing activity and closes the popup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.app.sweetcamhd.activity.ImageEditActivity;
import com.camera.sweetcamhd.widget.PickerColorView;
import com.swecamet.sweet.R;

/**
 * 图片编辑-文字: a text and its colour; ok adds them as a text sticker.
 */
public class TextStickerPanel extends BaseConfig implements View.OnClickListener {
    public EditText textInput;
    public PickerColorView colorView;
    public int color;

    public TextStickerPanel(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        color = Color.WHITE;
        // Only createView assigns colorView, so this line needs createView to have run inside
        // super(context); otherwise it throws a NullPointerException.
        colorView.setOnColorChangedListener(picked -> color = picked);
    }

    @Override
    public View createView() {
        View contentView = inflateView(R.layout.pop_text_sticker_edit);
        textInput = contentView.findViewById(R.id.et_sticker_text);
        colorView = contentView.findViewById(R.id.color_sticker_text);
        // Only the OK button is wired; any other way of closing the popup adds nothing.
        contentView.findViewById(R.id.txt_sticker_text_ok).setOnClickListener(this);
        return contentView;
    }

    /**
     * The host must be an ImageEditActivity. The text is passed as typed, even when it is empty.
     */
    @Override
    public void onClick(View v) {
        ((ImageEditActivity) getHostActivity()).addTextSticker(textInput.getText().toString(), color);
        dismiss(true);
    }
}

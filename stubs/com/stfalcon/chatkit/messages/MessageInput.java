// Stands in for chatkit (com.stfalcon.chatkit): not served in the packages the code imports.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A text field and a send button; the field is cleared when the listener accepts the text. */
public class MessageInput extends LinearLayout {
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        // Attributes only reach LinearLayout; chatkit's own styling attributes are ignored.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        EditText field = new EditText(context);
        Button send = new Button(context);
        send.setText("\u27A4");
        send.setOnClickListener(v -> {
            if (inputListener != null && field.length() > 0 && inputListener.onSubmit(field.getText().toString())) {
                field.setText("");
            }
        });
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }
}

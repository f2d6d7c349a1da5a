/*
 * A text input row with an optional leading icon, built from a TextInputLayout wrapping a
 * TextInputEditText. It keeps two strings: label, shown as the TextInputLayout's floating hint,
 * and hint, shown as the edit text's own inline hint. While the field is empty and unfocused the
 * floating hint is cleared, so only the inline hint shows. The focus listener, setText and
 * setError all apply this rule, and setError also tints the icon with an error or normal color.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import gal.xunta.arqmob.R;

public class AmTextIconInputLayout extends LinearLayout {
    private Context context;

    private ImageView imageView;
    private TextInputLayout inputLayout;
    private TextInputEditText editText;

    private String label;
    private String hint;

    public AmTextIconInputLayout(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public AmTextIconInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public AmTextIconInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_text_icon_input_layout, this);

        imageView = findViewById(R.id.icon_input_layout);
        inputLayout = findViewById(R.id.text_input_layout);
        editText = findViewById(R.id.edit_text_input_layout);

        // Both start empty rather than null, so the isEmpty checks below and the hint fallback are
        // safe to run.
        label = "";
        hint = "";

        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmTextIconInputLayout, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmTextIconInputLayout_iconInputLayout)) {
                    imageView.setImageDrawable(attributes.getDrawable(R.styleable.AmTextIconInputLayout_iconInputLayout));
                } else {
                    // With no icon attribute the icon view is hidden instead of showing an empty
                    // slot.
                    imageView.setVisibility(GONE);
                }

                if (attributes.hasValue(R.styleable.AmTextIconInputLayout_labelInputLayout)) {
                    label = attributes.getText(R.styleable.AmTextIconInputLayout_labelInputLayout).toString();
                }

                if (attributes.hasValue(R.styleable.AmTextIconInputLayout_hintInputLayout)) {
                    hint = attributes.getText(R.styleable.AmTextIconInputLayout_hintInputLayout).toString();

                    // Label falls back to the hint; for example hint "Name" with no label
                    // attribute gives label "Name", so focusing shows the same text as a floating
                    // label.
                    if (label.isEmpty())
                        label = hint;

                    editText.setHint(hint);
                }

            } finally {
                attributes.recycle();
            }
        }

        editText.setOnFocusChangeListener((view, hasFocus) ->{

            // An empty field losing focus clears the floating hint; gaining focus, or leaving with
            // text, shows the label above the field.
            if ((editText.getText() != null && editText.getText().length() == 0) && !hasFocus) {
                inputLayout.setHint("");
            } else {
                inputLayout.setHint(label);
            }
        });

    }

    public void setText(String text) {
        // Clears the floating hint when empty text is set while unfocused, since no focus change
        // will happen to do it.
        if ((text == null || text.isEmpty()) && !editText.hasFocus())
            inputLayout.setHint("");
        editText.setText(text);
    }

    public String getText() {
        return editText.getText() != null ? editText.getText().toString() : "";
    }

    public void setHintInputLayout(String hint) {
        this.hint = hint;
        editText.setHint(hint);
    }

    public void setIconInputLayout(Drawable icon) {
        imageView.setImageDrawable(icon);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setError(String message) {
        inputLayout.setError(message);

        // Every branch sets the floating hint back to label so the error appears with it; for an
        // empty unfocused field the inline hint is also set again.
        if (editText.getText() != null && editText.getText().length() == 0) {
            if (editText.hasFocus()) {
                inputLayout.setHint(label);
            } else {
                editText.setHint(hint);
                inputLayout.setHint(label);
            }
        } else {
            inputLayout.setHint(label);
        }

        // A null message means no error: the icon gets its normal tint and an empty field loses
        // the floating hint, matching the focus rule. Any other message tints the icon with the
        // error color.
        if (message == null) {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.iconTextInputLayoutColor), PorterDuff.Mode.SRC_IN);
            if (editText.getText() == null || editText.getText().length() == 0)
                inputLayout.setHint("");
        } else {
            imageView.setColorFilter(ContextCompat.getColor(context, R.color.edit_textErrorColor), PorterDuff.Mode.SRC_IN);
        }


    }
}

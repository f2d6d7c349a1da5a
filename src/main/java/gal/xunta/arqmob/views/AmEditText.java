/*
 * Compound input field made of an optional label, an EditText and an error line, all inflated from
 * one layout into this LinearLayout. init inflates the layout and finds the child views first,
 * then applies XML attributes for background style, label and hint. The public setters and getText
 * act directly on the inner EditText and the error TextView, which init must already have found.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import gal.xunta.arqmob.R;

public class AmEditText extends LinearLayout {

    /**
     * Inner field that getText, setText, setHintEditText and setInputType all delegate to.
     */
    private EditText editText;
    private TextView tvError;

    public enum Type {
        GRAY, TRANSPARENT
    }

    public AmEditText(Context context) {
        super(context);
        init(null);
    }

    public AmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // Empty defaults hide the label and leave the hint empty when the attributes are missing
        // or the view is built from code.
        String labelText = "";
        String hintText = "";
        inflate(getContext(), R.layout.am_edit_text, this);

        TextView tvLabel = findViewById(R.id.edit_text_tv_label);
        tvError = findViewById(R.id.edit_text_tv_error);
        editText = findViewById(R.id.edit_text_et);

        if (attrs != null) {
            // Obtain values from XML
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AmEditText, 0, 0);
            try {
                if (a.hasValue(R.styleable.AmEditText_editTextType)) {
                    // The attribute's integer is used as an index into Type.values(), so 0 means
                    // GRAY and 1 TRANSPARENT, and any other value throws
                    // ArrayIndexOutOfBoundsException. This must run after editText is found,
                    // because setType changes it.
                    setType(Type.values()[a.getInt(R.styleable.AmEditText_editTextType, 0)]);
                }
                if (a.hasValue(R.styleable.AmEditText_labelEditText)) {
                    labelText = a.getText(R.styleable.AmEditText_labelEditText).toString();
                }
                if (a.hasValue(R.styleable.AmEditText_hintEditText)) {
                    hintText = a.getText(R.styleable.AmEditText_hintEditText).toString();
                }
            } finally {
                a.recycle(); // Release the TypedArray so that it can be reused.
            }
        }
        // TextUtils.isEmpty treats null and "" alike. An empty label uses GONE, so the label takes
        // no space.
        if (TextUtils.isEmpty(labelText)) {
            tvLabel.setVisibility(View.GONE);
        } else {
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(labelText);
        }
        editText.setHint(hintText);
    }

    /**
     * For GRAY, padding is set after the background because setting a background drawable can
     * replace the view's padding. The left side uses edit_text_padding_start and the other three
     * sides use edit_text_padding.
     */
    private void setType(Type type) {
        switch (type) {
            case GRAY:
                editText.setBackground(getResources().getDrawable(R.drawable.background_edit_text_gray));
                int dimenPadding = getResources().getDimensionPixelOffset(R.dimen.edit_text_padding);
                int dimenPaddingStart = getResources().getDimensionPixelOffset(R.dimen.edit_text_padding_start);
                editText.setPadding(dimenPaddingStart, dimenPadding, dimenPadding, dimenPadding);
                break;
            case TRANSPARENT:
                editText.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            default:
                // Nothing to do
        }
    }

    public void setHintEditText(String hintEditText) {
        editText.setHint(hintEditText);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * A null or empty error hides the line with INVISIBLE, which keeps its height, so the layout
     * does not shift as errors appear and clear.
     */
    public void setError(String error) {
        if (TextUtils.isEmpty(error)) {
            tvError.setVisibility(View.INVISIBLE);
        } else {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(error);
        }
    }

    /**
     * Returns "" rather than null when the Editable is null, so callers can use the result without
     * a null check.
     */
    public String getText() {
        String s= "";
        if (editText.getText()!=null){
            s = editText.getText().toString();
        }
        return s;
    }

    public void setText(String text) {
        editText.setText(text);
    }
}

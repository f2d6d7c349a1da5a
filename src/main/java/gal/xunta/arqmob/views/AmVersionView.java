/*
 * Shows a title and a message about the app version in an inflated layout. Both texts can come
 * from XML attributes at construction and can be replaced later through the two setters.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import gal.xunta.arqmob.R;

public class AmVersionView extends LinearLayout {

    /**
     * Package-private, so other classes in this package can reach these text views directly.
     */
    TextView tvTitle;
    TextView tvMessage;

    public AmVersionView(Context context) {
        super(context);
        init(null);
    }

    public AmVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_version_view, this);

        tvTitle = findViewById(R.id.version_tv_title);
        tvMessage = findViewById(R.id.version_tv_message);

        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmVersionView, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmVersionView_versionTitle)) {
                    // getText keeps any styling in the resource text, whereas the setters below
                    // take plain strings.
                    tvTitle.setText(attributes.getText(R.styleable.AmVersionView_versionTitle));
                }

                if (attributes.hasValue(R.styleable.AmVersionView_versionMessage)) {
                    tvMessage.setText(attributes.getText(R.styleable.AmVersionView_versionMessage));
                }
            } finally {
                attributes.recycle();
            }
        }

    }

    public void setTitleVersion(String title) {
        tvTitle.setText(title);
    }

    public void setMessageVersion(String message) {
        tvMessage.setText(message);
    }
}

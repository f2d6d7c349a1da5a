/*
 * Error and empty-state panel with two alternative containers: a common one with icon, title,
 * description and action button, and a no-results one with its own icon and title. setErrorType
 * chooses which container is visible and fills it with stock images and texts. The title and icon
 * setters then write to the no-results views or the common views depending on the stored
 * errorType, so call setErrorType first to decide where their values land. init follows the same
 * order: the type attribute is applied first, then image, title, description and action text
 * replace the stock values.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gal.xunta.arqmob.R;

public class AmErrorView extends LinearLayout {

    private ImageView icon;
    private TextView title;
    private TextView description;
    private Button button;
    /**
     * Only one of contentCommon and contentNoResults is made visible by setErrorType; NOT_RESULTS
     * shows the no-results container and every other type shows the common one.
     */
    private LinearLayout contentNoResults;
    private LinearLayout contentCommon;
    private ImageView iconNoResults;
    private TextView titleNoResults;
    /**
     * The last type applied. It is null until setErrorType or the type attribute sets it, and
     * while null the setters write to the common views.
     */
    private ErrorType errorType;

    public enum ErrorType {
        UNKNOWN, NETWORK, NOT_FOUND, NOT_RESULTS
    }

    public AmErrorView(Context context) {
        super(context);
        init(null);
    }


    public AmErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }


    public AmErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }


    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_error_layout, this);

        icon = findViewById(R.id.error_layout_iv_icon);
        title = findViewById(R.id.error_layout_tv_title);
        description = findViewById(R.id.error_layout_tv_description);
        button = findViewById(R.id.error_layout_btn);

        contentCommon = findViewById(R.id.container_error_common);
        contentNoResults = findViewById(R.id.container_error_no_results);

        iconNoResults = findViewById(R.id.icon_no_results);
        titleNoResults = findViewById(R.id.title_no_results);

        // The button starts hidden and becomes visible only when setErrorType runs with a type
        // other than NOT_RESULTS. Without a type, the button stays hidden even if textAction is
        // set.
        button.setVisibility(View.GONE);

        if (attrs != null) {
            // Obtain values from XML
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AmErrorView, 0, 0);
            try {
                if (a.hasValue(R.styleable.AmErrorView_type)) {
                    // The integer indexes ErrorType.values(): 0 UNKNOWN, 1 NETWORK, 2 NOT_FOUND, 3
                    // NOT_RESULTS. An out-of-range value throws ArrayIndexOutOfBoundsException.
                    errorType = ErrorType.values()[a.getInt(R.styleable.AmErrorView_type, 0)];
                    setErrorType(errorType);
                }
                // Read after the type, so a custom image replaces the type's stock icon, and it
                // goes to the no-results icon when the type is NOT_RESULTS.
                if (a.hasValue(R.styleable.AmErrorView_image)) {
                    if (errorType != null && errorType == ErrorType.NOT_RESULTS) {
                        iconNoResults.setImageDrawable(a.getDrawable(R.styleable.AmErrorView_image));
                    } else {
                        icon.setImageDrawable(a.getDrawable(R.styleable.AmErrorView_image));
                    }
                }
                if (a.hasValue(R.styleable.AmErrorView_title)) {
                    if (errorType != null && errorType == ErrorType.NOT_RESULTS) {
                        titleNoResults.setText(a.getText(R.styleable.AmErrorView_title));
                    } else {
                        title.setText(a.getText(R.styleable.AmErrorView_title));
                    }
                }
                // The description exists only in the common container, so with NOT_RESULTS the
                // text is set on a hidden view.
                if (a.hasValue(R.styleable.AmErrorView_description)) {
                    description.setText(a.getText(R.styleable.AmErrorView_description));
                }
                if (a.hasValue(R.styleable.AmErrorView_textAction)) {
                    button.setText(a.getText(R.styleable.AmErrorView_textAction));
                }
            } finally {
                a.recycle(); // Release the TypedArray so that it can be reused.
            }
        }
    }

    /**
     * Switching on a null enum throws NullPointerException, so errorType must not be null. UNKNOWN
     * has no case of its own and takes the default branch.
     */
    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
        switch (errorType) {
            case NETWORK:
                contentNoResults.setVisibility(View.GONE);
                contentCommon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_error_network);
                title.setText(R.string.error_connection_title);
                description.setText(R.string.error_connection_message);
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                break;
            case NOT_FOUND:
                contentNoResults.setVisibility(View.GONE);
                contentCommon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_page_not_found);
                title.setText(R.string.error_not_found_title);
                description.setText(R.string.error_not_found_message);
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                break;
            // Only the icon is reset here. titleNoResults keeps its current text, and the common
            // container's children are left unchanged, only hidden.
            case NOT_RESULTS:
                contentNoResults.setVisibility(View.VISIBLE);
                iconNoResults.setImageResource(R.drawable.ic_not_results);
                contentCommon.setVisibility(View.GONE);
                break;
            // Reached by UNKNOWN, the one type without its own case.
            default:
                contentNoResults.setVisibility(View.GONE);
                contentCommon.setVisibility(View.VISIBLE);
                icon.setImageResource(R.drawable.ic_error_unknown);
                title.setText(R.string.error_unknown_title);
                description.setText(R.string.error_unknown_message);
                title.setVisibility(View.VISIBLE);
                description.setVisibility(View.VISIBLE);
                button.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnActionClickListener(OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        // Writes to titleNoResults only when the current type is NOT_RESULTS; otherwise, including
        // before any type is set, the common title gets the text.
        if (errorType != null && errorType == ErrorType.NOT_RESULTS) {
            this.titleNoResults.setText(title);
        } else {
            this.title.setText(title);
        }
    }

    /**
     * Same routing as the String overload, taking a string resource id.
     */
    public void setTitle(int title) {
        if (errorType != null && errorType == ErrorType.NOT_RESULTS) {
            this.titleNoResults.setText(title);
        } else {
            this.title.setText(title);
        }
    }

    public void setDescription(String description) {
        this.description.setText(description);
    }

    public void setDescription(int description) {
        this.description.setText(description);
    }

    /**
     * Null hides the button. Non-null text only changes the label and does not show a button that
     * is already hidden.
     */
    public void setActionText(String actionText) {
        if (actionText == null) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(actionText);
        }
    }

    /**
     * Takes a string resource id and, unlike the String overload, never hides the button.
     */
    public void setActionText(int actionText) {
        button.setText(actionText);
    }

    /**
     * Takes a drawable resource id and writes to the no-results icon only when the current type is
     * NOT_RESULTS.
     */
    public void setIcon(int icon) {
        if (errorType != null && errorType == ErrorType.NOT_RESULTS) {
            this.iconNoResults.setImageResource(icon);
        } else {
            this.icon.setImageResource(icon);
        }
    }

}

/*
 * A MaterialToolbar that inflates its own layout with an inner Toolbar and a title TextView, and
 * styles them from XML attributes: height type, title text, title color and background color.
 * Background colors are applied to both the inner toolbar and this view so the two match. In night
 * mode the attribute colors are replaced by fixed theme colors, but only when the view was built
 * with attributes. setType switches between a tall bar with the title at the bottom and a short
 * one with it centred.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.MaterialToolbar;

import gal.xunta.arqmob.R;

public class AmToolbarView extends MaterialToolbar {

    /**
     * Order matters: the toolbarType attribute integer is used as an index into values(), so 0
     * means NORMAL and 1 means REDUCED.
     */
    public enum Type {
        NORMAL,
        REDUCED
    }

    private TextView title;
    private Toolbar toolbar;

    public AmToolbarView(Context context) {
        super(context);
        init(null);
    }

    public AmToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_toolbar_view, this);

        title = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmToolbarView, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmToolbarView_toolbarType)) {
                    // The attribute value must be 0 or 1 to index Type.values(); any other value
                    // throws ArrayIndexOutOfBoundsException.
                    setType(Type.values()[attributes.getInt(R.styleable.AmToolbarView_toolbarType, 0)]);
                }

                if (attributes.hasValue(R.styleable.AmToolbarView_toolbarTitle)) {
                    String titleTxt = attributes.getString(R.styleable.AmToolbarView_toolbarTitle);

                    if (titleTxt != null) {
                        title.setText(titleTxt);
                    }
                }

                if (attributes.hasValue(R.styleable.AmToolbarView_toolbarTitleColor)) {
                    ColorStateList titleColor = attributes.getColorStateList(R.styleable.AmToolbarView_toolbarTitleColor);

                    if (titleColor != null) {
                        // Only the list's default color is used, so colors for other states such
                        // as pressed are dropped.
                        title.setTextColor(titleColor.getDefaultColor());
                    }
                }

                if (attributes.hasValue(R.styleable.AmToolbarView_toolbarBackgroundColor)) {
                    ColorStateList colorStateList = attributes.getColorStateList(R.styleable.AmToolbarView_toolbarBackgroundColor);

                    if (colorStateList != null) {
                        toolbar.setBackgroundColor(colorStateList.getDefaultColor());
                        setBackgroundColor(colorStateList.getDefaultColor());
                    }
                }

                // Runs after the attribute colors, so in night mode it overwrites any
                // toolbarBackgroundColor and toolbarTitleColor given in XML.
                int nightModeFlags =
                        getContext().getResources().getConfiguration().uiMode &
                                Configuration.UI_MODE_NIGHT_MASK;
                if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                    toolbar.setBackgroundColor(getResources().getColor(R.color.colorComponentSecondary));
                    setBackgroundColor(getResources().getColor(R.color.colorComponentSecondary));
                    title.setTextColor(getResources().getColor(R.color.textColorPrimary));
                }

            } finally {
                attributes.recycle();
            }
        }


    }

    /**
     * Set title or hide textView if param is null
     *
     * @param titleTxt Text to show in the textView title
     */
    public void setTitle(String titleTxt) {
        // INVISIBLE rather than GONE keeps the space the title takes in the layout.
        if (titleTxt == null) {
            title.setVisibility(INVISIBLE);
        } else {
            title.setVisibility(VISIBLE);
            title.setText(titleTxt);
        }
    }

    /**
     * Set size of toolbar
     *
     * @param type Type of toolbar
     */
    public void setType(Type type) {
        // Heights come from dimension resources, cut to whole pixels by the int cast. The title's
        // layout rule and gravity change together, putting the text at the bottom of the tall bar
        // or in the middle of the short one.
        switch (type) {
            case NORMAL:
                toolbar.getLayoutParams().height = (int) toolbar.getContext().getResources().getDimension(R.dimen.toolbar_height_normal);
                setAlign(title, RelativeLayout.ALIGN_PARENT_BOTTOM);
                title.setGravity(Gravity.BOTTOM);
                break;
            case REDUCED:
                toolbar.getLayoutParams().height = (int) toolbar.getContext().getResources().getDimension(R.dimen.toolbar_height_reduced);
                setAlign(title, RelativeLayout.CENTER_VERTICAL);
                title.setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
    }

    /**
     * Set background of toolbar and this view
     *
     * @param backgroundColor Color state list of background color
     */
    public void setToolbarBackgroundColor(ColorStateList backgroundColor) {
        if (backgroundColor != null) {
            toolbar.setBackgroundColor(backgroundColor.getDefaultColor());
            setBackgroundColor(backgroundColor.getDefaultColor());
        }
    }

    /**
     * Set background of toolbar and this view
     *
     * @param backgroundColor Color of background color
     */
    public void setToolbarBackgroundColor(int backgroundColor) {
        // Takes a resolved color int, not a color resource id.
        toolbar.setBackgroundColor(backgroundColor);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Both alignment rules are removed first so only the requested one stays active; the cast
     * requires the view's parent to be a RelativeLayout.
     */
    private void setAlign(View view, int align) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.removeRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(align, RelativeLayout.TRUE);
        view.setLayoutParams(params);
    }

}

/*
 * Extends the Material bottom navigation bar so a layout can set a colorBackground attribute.
 * Every constructor goes through init, which reads that attribute once and paints the view with
 * the color list's default color.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import gal.xunta.arqmob.R;

public class AmBottomNavigationView extends BottomNavigationView {

    /**
     * Holds the list read from XML and stays null when the view is built from code or the
     * attribute is absent. Only its default color is applied, so state-specific colors in the list
     * never show.
     */
    private ColorStateList colorBackground = null;

    public AmBottomNavigationView(Context context) {
        super(context);
        init(null, context);
    }

    public AmBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public AmBottomNavigationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    /**
     * Does nothing when attrs is null, as with the code-only constructor, so the background stays
     * whatever the superclass set.
     */
    private void init(AttributeSet attrs, Context context) {
        if (attrs != null) {
            // Obtain values from XML
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AmBottomNavigationView, 0, 0);
            try {
                if (a.hasValue(R.styleable.AmBottomNavigationView_colorBackground)) {
                    colorBackground = a.getColorStateList(R.styleable.AmBottomNavigationView_colorBackground);
                    if (colorBackground != null) {
                        int defaultColor = colorBackground.getDefaultColor();
                        this.setBackgroundColor(defaultColor);
                    }
                }
            } finally {
                a.recycle(); // Release the TypedArray so that it can be reused.
            }
        }
    }

}

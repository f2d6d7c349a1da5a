/*
 * Full-screen splash layout that inflates a fixed layout with a foreground icon over a background
 * image. Either image can be replaced by a drawable given in XML attributes, which is why the
 * views are looked up right after inflation.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import gal.xunta.arqmob.R;

public class AmSplashView extends RelativeLayout {
    private AppCompatImageView icon;
    private ImageView background;

    public AmSplashView(Context context) {
        super(context);
        init(null);
    }

    public AmSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AmSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.am_splash_layout, this);

        icon = findViewById(R.id.splash_layout_iv_galicia);
        background = findViewById(R.id.splash_layout_iv_background);

        // Only attributes that are present replace a drawable; the others keep what the layout
        // declares, and the TypedArray is recycled even if reading throws.
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.AmSplashView, 0, 0);

            try {
                if (attributes.hasValue(R.styleable.AmSplashView_icon)) {
                    icon.setImageDrawable(attributes.getDrawable(R.styleable.AmSplashView_icon));
                }

                if (attributes.hasValue(R.styleable.AmSplashView_background)) {
                    background.setImageDrawable(attributes.getDrawable(R.styleable.AmSplashView_background));
                }

            } finally {
                attributes.recycle();
            }
        }

    }
}

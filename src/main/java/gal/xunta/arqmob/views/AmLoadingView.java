/*
 * Inflates a loading layout into this RelativeLayout and keeps a reference to its
 * ContentLoadingProgressBar. Every constructor does the same and reads no custom attributes.
 */
package gal.xunta.arqmob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import gal.xunta.arqmob.R;

public class AmLoadingView extends RelativeLayout {

    /**
     * Found by id after inflation. No method here shows or hides it, so the bar behaves as the
     * layout configures it.
     */
    private ContentLoadingProgressBar progressBar;

    public AmLoadingView(Context context) {
        super(context);
        init();
    }


    public AmLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public AmLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.am_loading_view, this);
        progressBar = findViewById(R.id.loading_view_system);
    }
}

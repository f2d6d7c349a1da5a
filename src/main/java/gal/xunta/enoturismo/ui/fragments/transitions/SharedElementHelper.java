package gal.xunta.enoturismo.ui.fragments.transitions;

import android.view.View;

/**
 * Vista compartida en la transición entre fragments, con su nombre de transición.
 */
public class SharedElementHelper {

    private final View view;
    private final String transitionName;

    public SharedElementHelper(View view, String transitionName) {
        this.view = view;
        this.transitionName = transitionName;
    }

    public View getView() {
        return view;
    }

    public String getTransitionName() {
        return transitionName;
    }
}

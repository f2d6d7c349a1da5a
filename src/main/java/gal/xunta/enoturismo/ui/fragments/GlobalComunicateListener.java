/*
 * Host contract that fragments use to drive shared screen parts: the toolbar, navigation, loading
 * and error views, and fragment swaps with optional shared elements. showError carries a
 * RetryButtonListener so a retry reaches the caller.
 */
package gal.xunta.enoturismo.ui.fragments;

import androidx.fragment.app.Fragment;

import gal.xunta.arqmob.views.AmErrorView;
import gal.xunta.enoturismo.ui.fragments.transitions.SharedElementHelper;

import java.util.List;

public interface GlobalComunicateListener {
    void onUpdateToolbar(String title, boolean showMenu, boolean showBack, Integer denominationChanged);

    void changeFragment(Fragment fragment, String tag, boolean isMain);

    void changeFragment(Fragment fragment, String tag, List<SharedElementHelper> sharedElements, boolean isMain);

    void showTutorial();

    void hideNavigation(boolean hide);

    void showLoad(boolean show);

    void showError(boolean show, AmErrorView.ErrorType errorType, RetryButtonListener listener);
}

/*
 * Single-method callback for a retry press; GlobalComunicateListener.showError accepts one.
 */
package gal.xunta.enoturismo.ui.fragments;

public interface RetryButtonListener {
    void retryButtonPressed();
}

/*
 * Generic callback receiving a typed result, an exception, or a not-found signal.
 */
package gal.xunta.android.arqmobwsandroid.services;

public interface ApiCallback<T> {
    void onSuccess(T data);
    void onError(Exception e);
    /**
     * Carries neither data nor exception.
     */
    void onNotFound();
}

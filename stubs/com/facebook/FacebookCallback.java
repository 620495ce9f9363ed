/*
 * Stand-in for the Facebook login SDK (com.facebook), so that FacebookAdapter builds and runs here:
 * no sign-in service is reached.
 */
package com.facebook;

public interface FacebookCallback<T>
{
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}

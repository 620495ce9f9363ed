/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult
{
    private final GoogleSignInAccount account;

    GoogleSignInResult(GoogleSignInAccount account)
    {
        this.account = account;
    }

    public boolean isSuccess()
    {
        return account != null;
    }

    public GoogleSignInAccount getSignInAccount()
    {
        return account;
    }
}

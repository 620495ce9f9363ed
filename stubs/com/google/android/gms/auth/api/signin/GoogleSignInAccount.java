/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount
{
    private final String idToken;
    private final String id;
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String idToken, String id, String displayName, String email)
    {
        this.idToken = idToken;
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getIdToken()
    {
        return idToken;
    }

    public String getId()
    {
        return id;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getEmail()
    {
        return email;
    }
}

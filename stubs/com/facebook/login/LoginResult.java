/*
 * Stand-in for the Facebook login SDK (com.facebook), so that FacebookAdapter builds and runs here:
 * no sign-in service is reached.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult
{
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken)
    {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken()
    {
        return accessToken;
    }
}

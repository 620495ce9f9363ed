/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached. The sign-in screen is not rebuilt:
 * getSignInIntent gives its intent, which carries the scopes that the client's options request, and
 * its answer is the activity result that the host forwards. That result signs in when its data
 * carries EXTRA_ID; the account's name, email and ID token come from EXTRA_DISPLAY_NAME,
 * EXTRA_EMAIL and EXTRA_ID_TOKEN.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi
{
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_DISPLAY_NAME = "display_name";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID_TOKEN = "id_token";

    public Intent getSignInIntent(GoogleApiClient client)
    {
        GoogleSignInOptions options = (GoogleSignInOptions) client.getOptions(Auth.GOOGLE_SIGN_IN_API);
        return new Intent(ACTION_SIGN_IN).putStringArrayListExtra(EXTRA_SCOPES, options.scopes);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data)
    {
        if (data == null || data.getStringExtra(EXTRA_ID) == null)
        {
            return new GoogleSignInResult(null);
        }
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_DISPLAY_NAME), data.getStringExtra(EXTRA_EMAIL)));
    }
}

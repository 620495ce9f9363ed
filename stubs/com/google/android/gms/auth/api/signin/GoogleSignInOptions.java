/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached. What a sign-in asks for of the account.
 */
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public class GoogleSignInOptions
{
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    final ArrayList<String> scopes;

    private GoogleSignInOptions(ArrayList<String> scopes)
    {
        this.scopes = scopes;
    }

    public static class Builder
    {
        private final ArrayList<String> scopes = new ArrayList<>();

        private Builder()
        {
        }

        public Builder(GoogleSignInOptions options)
        {
            scopes.addAll(options.scopes);
        }

        public Builder requestEmail()
        {
            return request("email");
        }

        public Builder requestId()
        {
            return request("openid");
        }

        public Builder requestProfile()
        {
            return request("profile");
        }

        private Builder request(String scope)
        {
            if (!scopes.contains(scope))
            {
                scopes.add(scope);
            }
            return this;
        }

        public GoogleSignInOptions build()
        {
            return new GoogleSignInOptions(new ArrayList<>(scopes));
        }
    }
}

/*
 * Stand-in for the Facebook login SDK (com.facebook), so that FacebookAdapter builds and runs here:
 * no sign-in service is reached. The sign-in screen is not rebuilt: logInWithReadPermissions
 * requests it with startActivityForResult, and its answer is the activity result that the host
 * forwards to the CallbackManager: RESULT_OK with EXTRA_TOKEN and EXTRA_USER_ID signs in,
 * RESULT_CANCELED cancels, and RESULT_OK without a token is an error.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager
{
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance()
    {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback)
    {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback()
        {
            @Override
            public void onActivityResult(int resultCode, Intent data)
            {
                String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                if (resultCode == Activity.RESULT_CANCELED)
                {
                    callback.onCancel();
                } else if (resultCode == Activity.RESULT_OK && token != null)
                {
                    callback.onSuccess(new LoginResult(new AccessToken(token, data.getStringExtra(EXTRA_USER_ID))));
                } else
                {
                    callback.onError(new FacebookException("login failed: no access token"));
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions)
    {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

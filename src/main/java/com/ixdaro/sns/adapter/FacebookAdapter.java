/*
 * Bridges Facebook login to the SNSManager callback. initSNS creates a callback manager and
 * registers a login listener on it, connect stores the caller's callback and starts a
 * read-permission login, and onActivityResult passes the activity result to the manager, which
 * then fires the listener. Success delivers a JSON object with Status true, plus Token and UID
 * when a result is present; cancel and error both deliver an empty object, so callers detect
 * failure by the missing Status key. initSNS must run before connect, and the host activity must
 * route its results to onActivityResult.
 */
package com.ixdaro.sns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ixdaro.sns.SNSManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Overview：
 * Facebook登入Adapter.
 */
public class FacebookAdapter extends SNSBaseAdapter
{
    private static final String TAG = "Facebook";
    private CallbackManager mCallbackManager;
    /**
     * Stays empty until initSNS assigns the email and public_profile list as its last step.
     */
    private List<String> mFacebookPermissions = Collections.emptyList();

    /**
     * Init the SNS module.
     *
     * @param activity   Activity.
     * @param appId      The application id of the SNS.
     */
    @Override
    public void initSNS( Activity activity, String appId )
    {
        super.initSNS( activity, appId );

        if( isDebug )
        {
            Log.i( "SNSManager", "[" + TAG + "] initSNS" );
        }

        // The manager links onActivityResult to the listener registered below; without it the
        // login outcome never reaches onSuccess, onCancel or onError.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback( mCallbackManager, new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess( LoginResult loginResult )
            {
                if( isDebug )
                {
                    Log.i( "SNSManager", "[" + TAG + "] onSuccess" );
                }

                JSONObject jsonObject = new JSONObject();

                try
                {
                    // Status goes in first, so it survives even if reading the token throws and
                    // the catch below swallows the error.
                    jsonObject.put( "Status", true );

                    // With a null result the object still reports success but carries no Token or
                    // UID.
                    if( null != loginResult )
                    {
                        AccessToken accessToken = loginResult.getAccessToken();
                        jsonObject.put( "Token", accessToken.getToken() );
                        jsonObject.put( "UID", accessToken.getUserId() );
                    }
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                }

                if( isDebug )
                {
                    Log.i( "SNSManager", "[" + TAG + "] onSuccess : " + jsonObject.toString() );
                }

                // snsCallBack is read when the event fires, so the callback stored by the most
                // recent connect is the one that receives the result.
                if( null != snsCallBack )
                {
                    snsCallBack.onConnect( jsonObject );
                }
            }

            @Override
            public void onCancel()
            {
                if( isDebug )
                {
                    Log.i( "SNSManager", "[" + TAG + "] onCancel" );
                }

                if( null != snsCallBack )
                {
                    // An empty object, lacking Status, is how cancel and error report failure to
                    // the same onConnect used for success.
                    snsCallBack.onConnect( new JSONObject() );
                }
            }

            @Override
            public void onError( FacebookException exception )
            {
                if( isDebug )
                {
                    Log.i( "SNSManager", "[" + TAG + "] onError: " + exception.toString() );
                }

                if( null != snsCallBack )
                {
                    snsCallBack.onConnect( new JSONObject() );
                }
            }
        } );
        mFacebookPermissions = Arrays.asList( "email", "public_profile" );
    }

    /**
     * SNS connect.
     *
     * @param callback   Callback of the result.
     */
    @Override
    public void connect( SNSManager.SNSCallBack callback )
    {
        if( isDebug )
        {
            Log.i( "SNSManager", "[" + TAG + "] connect" );
        }

        // The result arrives asynchronously via onActivityResult and is handed to this callback.
        snsCallBack = callback;
        LoginManager.getInstance().logInWithReadPermissions( mActivity, mFacebookPermissions );
    }

    /**
     * Every request code is handed on, leaving it to the callback manager to pick out the login
     * result.
     */
    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if( isDebug )
        {
            Log.i( "SNSManager", "[" + TAG + "] onActivityResult" );
        }

        // Results arriving before initSNS are dropped instead of reaching a null manager.
        if( null != mCallbackManager )
        {
            mCallbackManager.onActivityResult( requestCode, resultCode, data );
        }
    }
}

/*
 * Runs Google sign-in through a GoogleApiClient and reports the account to the SNSManager
 * callback. initSNS builds sign-in options asking for email, id and profile, and a client whose
 * onConnected launches the sign-in activity. connect stores the callback and then either connects
 * the client, so sign-in starts once onConnected fires, or launches sign-in at once if the client
 * is already connected. onActivityResult handles only RC_GOOGLE_LOGIN, turning the result into
 * JSON with Status, Token, UID, Name and Email on success, or an empty object otherwise. initSNS
 * must precede connect, and the host activity must forward its results here.
 */
package com.ixdaro.sns.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.ixdaro.sns.SNSManager;

import org.json.JSONObject;

/**
 * Overview：
 * Google登入Adapter.
 */
public class GoogleAdapter extends SNSBaseAdapter
{
    private static final String TAG                  = "Google";
    /**
     * Tags the sign-in activity so onActivityResult can tell its result apart from others
     * delivered to the same activity.
     */
    private static final int    RC_GOOGLE_LOGIN      = 10002;
    private GoogleApiClient     mGoogleApiClient;

    /**
     * 初始化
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

        // These requests decide which account fields onActivityResult can read back on success.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder( GoogleSignInOptions.DEFAULT_SIGN_IN )
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder( mActivity )
                .addApi( Auth.GOOGLE_SIGN_IN_API, gso )
                .addConnectionCallbacks( new GoogleApiClient.ConnectionCallbacks()
                {
                    @Override
                    public void onConnected( Bundle bundle )
                    {
                        if( isDebug )
                        {
                            Log.i( "SNSManager", "[" + TAG + "] onConnected" );
                        }

                        // Launching sign-in here lets the first connect finish in one call; the
                        // client connects asynchronously and sign-in cannot start before that.
                        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent( mGoogleApiClient );
                        mActivity.startActivityForResult( signInIntent, RC_GOOGLE_LOGIN );
                    }

                    @Override
                    public void onConnectionSuspended( int i )
                    {
                        // A suspension is only logged; the stored callback is not told, so a
                        // pending connect may simply never answer.
                        if( isDebug )
                        {
                            Log.i( "SNSManager", "[" + TAG + "] onConnectionSuspended : " + i );
                        }
                    }
                } )
                .build();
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

        snsCallBack = callback;
        // Both branches end by starting the same sign-in intent, directly or through onConnected,
        // so the result always returns under RC_GOOGLE_LOGIN.
        if( false == mGoogleApiClient.isConnected() )
        {
            mGoogleApiClient.connect();
        }
        else
        {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent( mGoogleApiClient );
            mActivity.startActivityForResult( signInIntent, RC_GOOGLE_LOGIN );
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if( isDebug )
        {
            Log.i( "SNSManager", "[" + TAG + "] onActivityResult" );
        }

        // Other request codes are ignored, so results meant for other parts of the activity pass
        // through untouched.
        if( RC_GOOGLE_LOGIN == requestCode )
        {
            // A null client means initSNS never ran, and then nothing is reported to the callback.
            if( null != mGoogleApiClient )
            {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent( data );

                JSONObject jsonObject = new JSONObject();
                // On failure the object stays empty, without Status, which is how callers
                // recognise an unsuccessful sign-in.
                if( result.isSuccess() )
                {
                    GoogleSignInAccount acct = result.getSignInAccount();

                    try
                    {
                        // Status is put first so it remains even if a later put throws and the
                        // catch swallows the error.
                        jsonObject.put( "Status", true );
                        jsonObject.put( "Token", acct.getIdToken() );
                        jsonObject.put( "UID", acct.getId() );
                        jsonObject.put( "Name", acct.getDisplayName() );
                        jsonObject.put( "Email", acct.getEmail() );
                    }
                    catch( Exception e )
                    {
                        e.printStackTrace();
                    }
                }

                if( isDebug )
                {
                    Log.i( "SNSManager", "[" + TAG + "] onActivityResult : " + jsonObject.toString() );
                }

                // The callback from the most recent connect receives the result, whether it
                // succeeded or not.
                if( null != snsCallBack )
                {
                    snsCallBack.onConnect( jsonObject );
                }
            }
        }
    }
}

/*
 * Drives GoogleAdapter inside HostActivity with a client id passed to initSNS, reads back the
 * sign-in request and answers it through the host's onActivityResult. The first connect is
 * expected to wait for a connection answered on the main looper before starting sign-in, and later
 * connects are expected to start it at once. Answers are expected only for the sign-in request
 * code, with an empty object when sign-in fails.
 */
package com.ixdaro.sns.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith( RobolectricTestRunner.class )
public class GoogleAdapterTest
{
    private HostActivity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity( HostActivity.class ).setup().get();
        activity.adapter = new GoogleAdapter();
        activity.adapter.initSNS( activity, "web-client-id" );
    }

    private ShadowActivity.IntentForResult connect()
    {
        activity.adapter.connect( activity );
        // The first connect starts sign-in only after the looper runs, so the idle must come
        // before reading the started activity.
        shadowOf( Looper.getMainLooper() ).idle();
        return shadowOf( activity ).getNextStartedActivityForResult();
    }

    @Test
    public void signInAnswersWithTheAccountAndReconnectsDirectly() throws Exception
    {
        ShadowActivity.IntentForResult signIn = connect();
        // The host forwards results with this request code, and receiveResult reuses it below.
        assertEquals( 10002, signIn.requestCode );
        assertTrue( signIn.intent.getStringArrayListExtra( "scopes" ).contains( "email" ) );

        shadowOf( activity ).receiveResult( signIn.intent, Activity.RESULT_OK, new Intent()
                .putExtra( "id", "1077" ).putExtra( "display_name", "Ada" ).putExtra( "email", "ada@example.com" ) );
        JSONObject result = activity.results.get( 0 );
        assertTrue( result.getBoolean( "Status" ) );
        assertEquals( "1077", result.getString( "UID" ) );
        assertEquals( "Ada", result.getString( "Name" ) );
        assertEquals( "ada@example.com", result.getString( "Email" ) );

        // Connected now: the sign-in screen starts without waiting for a connection.
        activity.adapter.connect( activity );
        assertNotNull( shadowOf( activity ).getNextStartedActivityForResult() );
    }

    @Test
    public void failedSignInAnswersEmptyAndOtherRequestCodesAreIgnored()
    {
        shadowOf( activity ).receiveResult( connect().intent, Activity.RESULT_CANCELED, null );
        assertEquals( 1, activity.results.size() );
        assertEquals( 0, activity.results.get( 0 ).length() );

        // Called directly with another request code, the result is ignored and no answer is added.
        activity.adapter.onActivityResult( 10001, Activity.RESULT_OK, new Intent().putExtra( "id", "1077" ) );
        assertEquals( 1, activity.results.size() );
    }
}

/*
 * Drives FacebookAdapter inside HostActivity, which forwards each activity result to the adapter
 * in its field and records every onConnect answer. connect is expected to start the login screen
 * for a result at once, and receiveResult delivers a result back through the host's
 * onActivityResult. The tests check the fields of a successful login, the empty answers for
 * cancelled or tokenless results, and that a fresh adapter ignores a result.
 */
package com.ixdaro.sns.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith( RobolectricTestRunner.class )
public class FacebookAdapterTest
{
    private HostActivity activity;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity( HostActivity.class ).setup().get();
        activity.adapter = new FacebookAdapter();
        activity.adapter.initSNS( activity, "1234567890" );
    }

    private Intent connect()
    {
        activity.adapter.connect( activity );
        // No idle here: the login is expected to start synchronously inside connect.
        return shadowOf( activity ).getNextStartedActivityForResult().intent;
    }

    @Test
    public void loginAnswersWithStatusTokenAndUid() throws Exception
    {
        Intent login = connect();
        assertEquals( Arrays.asList( "email", "public_profile" ), login.getStringArrayListExtra( "permissions" ) );

        shadowOf( activity ).receiveResult( login, Activity.RESULT_OK,
                new Intent().putExtra( "access_token", "EAAB-token" ).putExtra( "user_id", "42" ) );
        JSONObject result = activity.results.get( 0 );
        assertTrue( result.getBoolean( "Status" ) );
        assertEquals( "EAAB-token", result.getString( "Token" ) );
        assertEquals( "42", result.getString( "UID" ) );
    }

    @Test
    public void cancelledAndFailedLoginsAnswerEmptyAndResultsBeforeInitAreDropped()
    {
        ShadowActivity host = shadowOf( activity );
        host.receiveResult( connect(), Activity.RESULT_CANCELED, null );
        // RESULT_OK with no token answers an empty object, just like the cancel.
        host.receiveResult( connect(), Activity.RESULT_OK, new Intent() );
        assertEquals( 2, activity.results.size() );
        assertEquals( 0, activity.results.get( 0 ).length() );
        assertEquals( 0, activity.results.get( 1 ).length() );

        Intent login = connect();
        // The new adapter was never connected, so it has no callback and the result below is
        // dropped.
        activity.adapter = new FacebookAdapter();
        host.receiveResult( login, Activity.RESULT_OK, new Intent().putExtra( "access_token", "t" ) );
        assertEquals( 2, activity.results.size() );
    }
}

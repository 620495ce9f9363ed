package com.ixdaro.sns.adapter;

import android.app.Activity;
import android.content.Intent;

import com.ixdaro.sns.SNSManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A host activity as the README shows it: it forwards its results to the login adapter and keeps
 * what the adapter answers.
 */
public class HostActivity extends Activity implements SNSManager.SNSCallBack
{
    SNSBaseAdapter adapter;
    final List<JSONObject> results = new ArrayList<>();

    @Override
    public void onConnect( JSONObject obj )
    {
        results.add( obj );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult( requestCode, resultCode, data );
        // adapter has to be set before any result arrives. A null adapter throws here.
        adapter.onActivityResult( requestCode, resultCode, data );
    }
}

/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached. The client connects later, on the main
 * thread, and then tells its connection callbacks.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApiClient
{
    public interface ConnectionCallbacks
    {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Api<?>, Object> options;
    private final List<ConnectionCallbacks> callbacks;
    private boolean connected;

    private GoogleApiClient(Map<Api<?>, Object> options, List<ConnectionCallbacks> callbacks)
    {
        this.options = options;
        this.callbacks = callbacks;
    }

    /**
     * The options that the client was built with for the api, or null.
     */
    public Object getOptions(Api<?> api)
    {
        return options.get(api);
    }

    public void connect()
    {
        // A connect here always succeeds; the real client can fail and tell an
        // OnConnectionFailedListener instead.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                connected = true;
                for (ConnectionCallbacks callback : callbacks)
                {
                    callback.onConnected(null);
                }
            }
        });
    }

    public boolean isConnected()
    {
        return connected;
    }

    public static class Builder
    {
        private final Map<Api<?>, Object> options = new HashMap<>();
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context)
        {
        }

        public <O> Builder addApi(Api<O> api, O apiOptions)
        {
            options.put(api, apiOptions);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback)
        {
            callbacks.add(callback);
            return this;
        }

        public GoogleApiClient build()
        {
            return new GoogleApiClient(options, callbacks);
        }
    }
}

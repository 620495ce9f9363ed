/*
 * Stand-in for Google Play services' sign-in API (com.google.android.gms), so that GoogleAdapter
 * builds and runs here: no sign-in service is reached. An API that a client can be built with, and
 * the type of its options.
 */
package com.google.android.gms.common.api;

public final class Api<O>
{
}

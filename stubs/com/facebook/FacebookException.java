/*
 * Stand-in for the Facebook login SDK (com.facebook), so that FacebookAdapter builds and runs here:
 * no sign-in service is reached.
 */
package com.facebook;

public class FacebookException extends RuntimeException
{
    public FacebookException(String message)
    {
        super(message);
    }
}

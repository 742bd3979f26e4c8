/*
 * Mutable holder for the ErrorInterceptor that HttpManager attaches to each request.
 */
package com.solsarex.xtool.http;

import com.solsarex.xtool.http.callback.ErrorInterceptor;

public class StatusInteractionHolder {

    public ErrorInterceptor statusInteraction;
}

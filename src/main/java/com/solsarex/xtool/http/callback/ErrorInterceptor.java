/*
 * Hook that receives an error code and message and answers with a boolean.
 */
package com.solsarex.xtool.http.callback;

public interface ErrorInterceptor {

    boolean intercept(int errorCode, String errorMessage);
}

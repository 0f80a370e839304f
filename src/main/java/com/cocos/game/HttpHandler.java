/*
 * Result callback for HttpUtils.getAsyncHttp: the response body on success, an error message on
 * failure.
 */
package com.cocos.game;

interface HttpHandler {
    public void onSuccess(String result);
    public void onFail(String error);

}

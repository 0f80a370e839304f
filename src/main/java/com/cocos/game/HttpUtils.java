/*
 * Posts a JSON string with OkHttp wrapped in an RxJava Observable, retries failed calls through
 * RetryWithDelay, and reports the body or the error message to an HttpHandler.
 */
package com.cocos.game;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    public static HttpUtils instance = new HttpUtils();

    /**
     * The request body is built once, but the create lambda runs on every subscription, so each
     * retry sends a new call with a new OkHttpClient.
     */
    private Observable<String> getObservable(String url, String jsonStr){
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonStr);
        //创建一个任务，任务中完成网络请求，作为下游获取信息
        return Observable.create(
                //任务的执行逻辑
                emitter -> new OkHttpClient().newCall(new Request.Builder()
                        //post请求,设置url
                        .url(url).post(requestBody)
                        //创建出任务
                        .build()).enqueue(new Callback() {
                    //网络请求成功回调
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        //发送获取到的网络请求的信息
                        String resp = response.body().string();
                        //通知下游有消息
                        emitter.onNext(resp);
                        //通知下游，发送完成
                        emitter.onComplete();
                    }

                    //网络请求失败回调
                    @Override
                    public void onFailure(Call call, IOException e) {
                        //通知下游，有错误信息
                        emitter.onError(e);
                    }
                }));
    }

    /**
     * No scheduler is set, so the handler methods run on OkHttp's callback thread, not the
     * caller's; onFail gets only the message of the error that ends the stream.
     */
    public void getAsyncHttp(String url, String jsonStr,HttpHandler handler){
        Observable<String> observable = getObservable(url,jsonStr);
        //失败重试机制
        RetryWithDelay retryWithDelay = new RetryWithDelay(5,2000);
        observable.retryWhen(retryWithDelay)
                .subscribe(str->{
                    handler.onSuccess(str);
                 },error->{
                    // getMessage can be null, for example for exceptions built without a message.
                    handler.onFail(error.getMessage());
                 });
    }


}

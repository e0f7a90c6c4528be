/*
 * OkHttp interceptor that copies each outgoing request, adds an authorization header holding the
 * session's MD5 key when one is set, and then passes the request on down the chain.
 */
package com.ralvatro.ahold.common.restapi;

import com.ralvatro.ahold.common.models.ConfigModel;
import com.ralvatro.ahold.core.SessionManager;

import dagger.Lazy;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("WeakerAccess")
public class RequestInterceptor implements Interceptor {
    @Inject
    Lazy<SessionManager> _sessionManager;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        // With no key, the request is rebuilt without the header and sent unchanged.
        if (_sessionManager.get().getMD5Key() != null) {
            builder.addHeader(ConfigModel.Headers.authorization, _sessionManager.get().getMD5Key());
        }

        return chain.proceed(builder.build());
    }
}

/*
 * Gives Volley a transport that never opens a connection. performRequest ignores the request and
 * extra headers and builds a new response each time, so every request that reaches the network
 * layer gets a success status with no bytes.
 */
package com.fenterex.cache;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

// Answers every request with an empty 200 response.
public final class EmptyHttpStack implements HttpStack
{

    @Override
    public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(new BasicStatusLine(this.protocolVersion, 200, "OK"));
        BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
        // Each response gets a new zero-length stream, since an input stream can be read only
        // once.
        basicHttpEntity.setContent(new ByteArrayInputStream(new byte[0]));
        basicHttpResponse.setEntity(basicHttpEntity);
        return basicHttpResponse;
    }

    private final ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
}

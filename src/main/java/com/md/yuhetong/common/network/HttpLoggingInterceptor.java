/*
 * Logs each request and its response around the OkHttp chain without changing either. Before
 * proceeding, it formats the method, URL, headers and parameters: form fields are decoded into
 * JSON, and any other POST or PUT body is read as UTF-8 text. After proceeding, it logs a peeked
 * copy of the response body together with the same request details. A header named token is masked
 * in every log line. A failure while building the request log returns a synthetic 500 without
 * sending anything, while a failed call is rethrown.
 */
package com.md.yuhetong.common.network;

import com.md.yuhetong.common.utils.LogUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class HttpLoggingInterceptor implements Interceptor {


    private final static Charset UTF8 = StandardCharsets.UTF_8;
    private static final Charset GBK = Charset.forName("GBK");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        Request request;
        String requestParamsE, time;
        long costMillis;
        try {
            request = chain.request();
            String method = request.method();
            requestParamsE = "无参";
            time = "";
            // The timed span ends before chain.proceed, so the time it reports covers building the
            // request log rather than the network round trip.
            long startNs = System.nanoTime();
            if ("POST".equals(method) || "PUT".equals(method)) {
                RequestBody requestBody = request.body();
                JSONObject jsonObject = null;
                // Form bodies are logged field by field; any other body type is serialized whole.
                if (requestBody instanceof FormBody) {
                    FormBody mFormBody = (FormBody) requestBody;
                    MediaType mb = mFormBody.contentType();
                    // mb.charset() may be null, in which case the text "null" is printed; this
                    // string only labels the log line.
                    String contentType = String.format("<type=\"%s\",subtype=\"%s\",charset=\"%s\">", mb.type(),
                            mb.subtype(),
                            mb.charset());
                    jsonObject = new JSONObject();
                    try {
                        for (int i = 0, size = mFormBody.size(); i < size; i++) {
                            String value = mFormBody.encodedValue(i);
                            // Escapes a % not followed by two hex digits, and every +, so
                            // URLDecoder neither throws on a stray % nor turns + into a space. For
                            // example, "50%+off" becomes "50%25%2Boff" and decodes back to
                            // "50%+off".
                            String value1 = value.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
                            // A repeated field name overwrites the earlier entry in the JSON, so
                            // only its last value is logged.
                            jsonObject.put(mFormBody.encodedName(i), URLDecoder.decode(value1, "utf-8"));
                        }
                    } catch (Exception e) {
                        // 已解析的参数保留
                    }
                    time = contentType;
                } else {
                    try {
                        // Copies the body into a buffer to read it as text; a null body or a write
                        // failure leaves the parameters logged as "错误".
                        Buffer requestBuffers = new Buffer();
                        requestBody.writeTo(requestBuffers);
                        requestParamsE = requestBuffers.readUtf8();
                    } catch (Exception e) {
                        requestParamsE = "错误";
                    }
                }

                if (jsonObject != null) {
                    requestParamsE = jsonObject.toString();
                }

                // The same "POST" label is also printed for PUT requests.
                String requestHeader = "POST-发送请求 [%s] %s%nRequestHeader:%sRequestParams:";
                requestHeader = String.format(requestHeader, request.url(), time, redactHeaders(request.headers()));

                LogUtils.printJson(LogUtils.Type.W, "Http->", requestParamsE, requestHeader);

            } else {
                String Url_Method = "GET-发送请求 [%s]%n%s";
                // Any other method has its query inside the URL, so the URL is decoded with the
                // same escaping and the parameters stay "无参".
                Url_Method = String.format(Url_Method, URLDecoder.decode(request.url().toString().replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "utf-8"), redactHeaders(request.headers()));
                LogUtils.printJson(LogUtils.Type.W, "Http->", requestParamsE, Url_Method);

            }
            long endNs = System.nanoTime();

            costMillis = (endNs - startNs);
        } catch (Exception e) {
            // Nothing has been sent yet, so the caller receives a 500 response in place of the
            // real call.
            return errorResponse(chain, e);
        }
        try {
            response = chain.proceed(request);
            // peekBody copies up to 1 MiB without consuming the response, so the caller can still
            // read the body; longer bodies are cut short only in the log.
            ResponseBody responseBodyTmp = response.peekBody(1024 * 1024);
            String urlTmp = response.request().url().toString();
            urlTmp = URLDecoder.decode(urlTmp.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "utf-8");
            String responseBody = responseBodyTmp.string();
            String message = "接收响应: [%s] %.1fms %s%nRequestHeader:%sRequestParams:%s" +
                    "\n返回json:";
            // Divides the nanosecond difference by 1e6 to get milliseconds; for example, 2,500,000
            // ns prints as "2.5ms".
            message = String.format(message, urlTmp, (costMillis / 1e6d), time, redactHeaders(request.headers()),
                    requestParamsE);

            LogUtils.printJson(LogUtils.Type.W, "Http-Response", responseBody, message);

        } catch (Exception e) {
            // A failed call (no response) is rethrown to the caller. Errors after proceed are only
            // logged, and the response obtained is returned unchanged.
            if (response == null) throw e;
            try {
                LogUtils.log(LogUtils.Type.D, "HttpLoggingInterceptor-Error-" + e.getLocalizedMessage());
                LogUtils.log(LogUtils.Type.D, "HttpLoggingInterceptor-Error-Stack Trace:" + e);
            } catch (Exception e1) {
                // The real response is replaced by a 500 only when the error logging itself fails.
                return errorResponse(chain, e1);
            }
        }
        return response;
    }

    // 拦截出错时返回500响应
    private static Response errorResponse(Chain chain, Exception e) {
        LogUtils.log(LogUtils.Type.E, "Http->", "Intercept error: " + e.getMessage());
        // The synthetic response reuses the chain's request and an untyped text body, so callers
        // see an ordinary HTTP 500 rather than an exception.
        return new Response.Builder().code(500).message("Fu Internal Server Error").request(chain.request())
                .protocol(Protocol.HTTP_1_1).body(ResponseBody.create(null, "Error occurred")).build();
    }

    // 日志中隐藏token
    private static Headers redactHeaders(Headers headers) {
        if (headers.get("token") == null) {
            return headers;
        }
        // Builds a masked copy; OkHttp headers are immutable, so the request actually sent keeps
        // its real token.
        return headers.newBuilder().set("token", "******").build();
    }

}

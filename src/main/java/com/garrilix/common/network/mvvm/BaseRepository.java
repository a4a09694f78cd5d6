package com.garrilix.common.network.mvvm;

import android.os.Handler;
import android.os.Looper;

import com.garrilix.common.network.AppConfig;
import com.google.gson.JsonElement;
import com.zzxy.httplibrary.QdResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends calls and hands their outcome to a {@link RequestCallback} on the main thread: code 200
 * is success, any other code a server error, no answer a network error. {@link #cancelAll()}
 * cancels the calls still running and drops their outcome.
 */
public class BaseRepository {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NETWORK = -1;
    public static final int CODE_CANCELED = -2;
    public static final int CODE_PARSE = -3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Set<Call<?>> calls = Collections.synchronizedSet(new LinkedHashSet<>());

    public interface RequestCallback<T> {
        void onSuccess(T data, int code, String msg);

        void onError(boolean isNetError, int code, String msg);
    }

    /** Posts the form to path on the app's server; data is read as type. */
    protected <T> Call<QdResponse<JsonElement>> post(String path, Type type, Map<String, String> params,
                                                     RequestCallback<T> callback) {
        Map<String, String> form = new HashMap<>(AppConfig.getPostData());
        if (params != null) form.putAll(params);
        Call<QdResponse<JsonElement>> call = AppConfig.api().post(path, AppConfig.makeHeader(false, false), form);
        send(call, type, callback);
        return call;
    }

    protected void enqueue(Call<? extends QdResponse<?>> call, RequestCallback<?> callback) {
        send(call, null, callback);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void send(Call<? extends QdResponse<?>> call, Type type, RequestCallback<?> callback) {
        if (call == null) return;
        RequestCallback<Object> cb = (RequestCallback<Object>) callback;
        calls.add(call);
        ((Call) call).enqueue(new Callback<QdResponse<?>>() {
            @Override
            public void onResponse(Call<QdResponse<?>> c, Response<QdResponse<?>> response) {
                QdResponse<?> body = response.body();
                if (!response.isSuccessful() || body == null) {
                    deliver(call, cb, false, false, response.code(), "HTTP " + response.code(), null);
                    return;
                }
                Object data = body.getData();
                if (type != null && data instanceof JsonElement) {
                    try {
                        data = AppConfig.gson.fromJson((JsonElement) data, type);
                    } catch (RuntimeException e) {
                        deliver(call, cb, false, false, CODE_PARSE, e.getMessage(), null);
                        return;
                    }
                }
                deliver(call, cb, body.getCode() == CODE_SUCCESS, false, body.getCode(), body.getMsg(), data);
            }

            @Override
            public void onFailure(Call<QdResponse<?>> c, Throwable t) {
                deliver(call, cb, false, true, c.isCanceled() ? CODE_CANCELED : CODE_NETWORK,
                        String.valueOf(t.getMessage()), null);
            }
        });
    }

    private void deliver(Call<?> call, RequestCallback<Object> cb, boolean ok, boolean net, int code,
                         String msg, Object data) {
        Runnable r = () -> {
            if (!calls.remove(call) || cb == null) return;
            if (ok) cb.onSuccess(data, code, msg);
            else cb.onError(net, code, msg == null ? "" : msg);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /** The type argument that the callback's class gave iface, so the answer's data is read as it. */
    protected static Type dataType(Object callback, Class<?> iface) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == iface) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    /** Cancels the calls still running; nothing more reaches their callbacks. */
    public void cancelAll() {
        Call<?>[] running;
        synchronized (calls) {
            running = calls.toArray(new Call<?>[0]);
            calls.clear();
        }
        for (Call<?> c : running) c.cancel();
    }
}

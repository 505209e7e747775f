package com.netease.bimdesk.data.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.netease.bimdesk.data.entity.BaseDTO;
import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.data.exception.ServiceException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads each answer as the BaseDTO envelope and hands on its result; a code other than SUCCESS
 * becomes a ServiceException with the server's code and message; a failed answer's result list
 * (the names the server suggests) is its data, as List<RenameInfoDTO>.
 */
public final class BimConverterFactory extends Converter.Factory {
    public static final int SUCCESS = 200;

    private static final Gson GSON = new Gson();
    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static BimConverterFactory create() {
        return new BimConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) == BimServerDTO.class) {
            return gson.responseBodyConverter(type, annotations, retrofit); // BimServer answers carry no envelope
        }
        final Converter<ResponseBody, ?> envelope = gson.responseBodyConverter(
                TypeToken.getParameterized(BaseDTO.class, type).getType(), annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                String body = value.string();
                BaseDTO<JsonElement> raw = GSON.fromJson(body, new TypeToken<BaseDTO<JsonElement>>() {}.getType());
                if (raw.getCode() != SUCCESS) {
                    ServiceException e = new ServiceException(raw.getCode(), raw.getMsg());
                    if (raw.getResult() != null && raw.getResult().isJsonArray()) {
                        e.setData(GSON.fromJson(raw.getResult(), new TypeToken<List<RenameInfoDTO>>() {}.getType()));
                    }
                    // Converter.convert may only declare IOException; the checked ServiceException is
                    // passed through as it is, so subscribers and retryHandler receive it.
                    BimConverterFactory.<RuntimeException>rethrow(e);
                }
                return ((BaseDTO<?>) envelope.convert(ResponseBody.create(value.contentType(), body))).getResult();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable e) throws E {
        throw (E) e;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return gson.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}

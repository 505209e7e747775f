package com.netease.bimdesk.data.net;

import com.google.gson.reflect.TypeToken;
import com.netease.bimdesk.data.entity.BaseDTO;
import com.netease.bimdesk.data.exception.ServiceException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Reads each answer as the BaseDTO envelope and hands on its result; a code other than SUCCESS
 * becomes a ServiceException with the server's code and message (and its result as data).
 */
public final class BimConverterFactory extends Converter.Factory {
    public static final int SUCCESS = 200;

    private final GsonConverterFactory gson = GsonConverterFactory.create();

    public static BimConverterFactory create() {
        return new BimConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> envelope = gson.responseBodyConverter(
                TypeToken.getParameterized(BaseDTO.class, type).getType(), annotations, retrofit);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                BaseDTO<?> dto = (BaseDTO<?>) envelope.convert(value);
                if (dto.getCode() != SUCCESS) {
                    ServiceException e = new ServiceException(dto.getCode(), dto.getMsg());
                    e.setData(dto.getResult());
                    // Converter.convert may only declare IOException; the checked ServiceException is
                    // passed through as it is, so subscribers and retryHandler receive it.
                    BimConverterFactory.<RuntimeException>rethrow(e);
                }
                return dto.getResult();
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

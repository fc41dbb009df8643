package com.evvirio.amharic.keyboard.typing.ethiopia.translation.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.callback.AppsTranslationResponseClickApex;

/**
 * The relative path translate/v2 is joined to Utils.baseUrl(). The caller passes host and key
 * values on every call.
 */
public interface API_LINK_APEX {

    @FormUrlEncoded
    @POST("translate/v2")
    Observable<AppsTranslationResponseClickApex> translate(
            @Header("x-rapidapi-host") String api_host,
            @Header("x-rapidapi-key") String api_key,
            @Header("accept-encoding") String api_encoding,
            @Field("source") String source_lang,
            @Field("q") String query,
            @Field("target") String target
    );
}

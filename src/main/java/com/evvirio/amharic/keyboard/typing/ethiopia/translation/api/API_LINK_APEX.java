package com.evvirio.amharic.keyboard.typing.ethiopia.translation.api;

import aa.c_2;
import aa.e_2;
import aa.i_2;
import aa.o_2;

import com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.callback.AppsTranslationResponseClickApex;

/**
 * The relative path translate/v2 is joined to Utils.BASE_URL. The caller passes host and key
 * values on every call.
 */
public interface API_LINK_APEX {

    @e_2
    @o_2("translate/v2")
    k8.e_2<AppsTranslationResponseClickApex> translate(
            @i_2("x-rapidapi-host") String api_host,
            @i_2("x-rapidapi-key") String api_key,
            @i_2("accept-encoding") String api_encoding,
            @c_2("source") String source_lang,
            @c_2("q") String query,
            @c_2("target") String target
    );
}

package com.evvirio.amharic.keyboard.typing.ethiopia.translation;

import com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.RestAPIAdapterApex;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

/**
 * The first translator: sends the text to the translate/v2 service (RestAPIAdapterApex) as soon as
 * it is built and reports the first translation, or the failure, to the listener on the main
 * thread. The service key, if any, is the system property "translation.key".
 */
public class TranslationAPI_LINK_APEX {

    public interface TranslateListener {
        void onSuccess(String translatedText);

        void onFailure(String error);
    }

    private TranslateListener listener;

    public TranslationAPI_LINK_APEX(String langFrom, String langTo, String text) {
        try {
            String host = HttpUrl.get(Utils.baseUrl()).host();
            RestAPIAdapterApex.createAPI()
                    .translate(host, System.getProperty("translation.key"), null, langFrom, text, langTo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        String translated = response.firstText();
                        if (translated == null || translated.isEmpty()) {
                            listener.onFailure("empty response");
                        } else {
                            listener.onSuccess(translated);
                        }
                    }, error -> listener.onFailure(String.valueOf(error.getMessage())));
        } catch (IllegalArgumentException e) {
            // A bad base URL: reported after the listener is set, as the answers are.
            AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFailure(e.getMessage()));
        }
    }

    public void setTranslateListener(TranslateListener listener) {
        this.listener = listener;
    }
}

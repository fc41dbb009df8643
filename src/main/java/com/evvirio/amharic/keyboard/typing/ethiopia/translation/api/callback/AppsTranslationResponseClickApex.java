package com.evvirio.amharic.keyboard.typing.ethiopia.translation.api.callback;

import java.util.List;

/** Body of the translate/v2 answer: {"data":{"translations":[{"translatedText":"..."}]}}. */
public class AppsTranslationResponseClickApex {
    public Data data;

    public static class Data {
        public List<Translation> translations;
    }

    public static class Translation {
        public String translatedText;
        public String detectedSourceLanguage;
    }

    /** The first translation, or null when the answer holds none. */
    public String firstText() {
        if (data == null || data.translations == null || data.translations.isEmpty()) {
            return null;
        }
        return data.translations.get(0).translatedText;
    }
}

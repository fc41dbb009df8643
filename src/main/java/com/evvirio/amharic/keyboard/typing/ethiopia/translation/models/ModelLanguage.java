package com.evvirio.amharic.keyboard.typing.ethiopia.translation.models;

/** One entry of assets/languagelist.json: the display name and the code sent to the translators. */
public class ModelLanguage {
    private final String name;
    private final String code;
    private boolean checked;

    public ModelLanguage(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }
}

/*
 * Holds one translation result, pairing the translated and source text with their language codes.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils

data class ModelTranslation(
    val translatedText: String?,
    val actualText: String?,
    val detectedSourceLanguage: String?,
    val targetLanguage: String?
)

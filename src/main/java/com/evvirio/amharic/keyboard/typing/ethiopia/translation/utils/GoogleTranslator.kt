/*
 * Sends text to a web translation endpoint off the main thread and hands the first translated
 * segment back through a callback. translateText builds the query URL and enqueues an OkHttp call,
 * and a system property can replace the default server. extractDataFromJson then turns the
 * response body into a ModelTranslation. The callback gets null on a network failure, a
 * non-successful status or unparseable JSON, and it runs on OkHttp's callback thread rather than
 * the caller's.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import java.io.IOException
import java.net.URLEncoder

object GoogleTranslator {

    fun translateText(
        text: String,
        fromLanguage: String,
        toLanguage: String,
        callback: (ModelTranslation?) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {

            // The text is encoded so that characters like '&' or '#' stay part of the query value
            val encodedText = URLEncoder.encode(text, "UTF-8")
            // The property is read on every call. Any replacement base must end with a slash,
            // because the path is appended directly.
            val server = System.getProperty(Utils.SERVER_PROPERTY) ?: "https://translate.googleapis.com/"
            val url =
                "${server}translate_a/single?client=gtx&sl=$fromLanguage&tl=$toLanguage&dt=t&q=$encodedText"
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback(null)
                }

                override fun onResponse(call: Call, response: Response) {

                    if (response.isSuccessful) {
                        // If the body is null, toString() yields "null". JSONArray rejects that
                        // text, so the result becomes null.
                        val responseBody = response.body?.string()

                        val result: ModelTranslation? =
                            extractDataFromJson(responseBody.toString(), fromLanguage, toLanguage)

                        result?.let {
                            callback(it)
                        } ?: run {
                            // Inside the anonymous Callback, the tag is that object's class name.
                            Log.e(this.javaClass.name, "JSON parsing or extraction error")
                            callback(null)
                        }
                    } else {
                        // A refused request is a failure too, so the caller can stop waiting.
                        response.close()
                        callback(null)
                    }
                }
            })
        }
    }


    fun extractDataFromJson(
        jsonString: String,
        fromLanguage: String,
        toLanguage: String
    ): ModelTranslation? {
        return try {
            val jsonArray = JSONArray(jsonString)
            if (jsonArray.length() > 0) {
                // Only element [0][0] is read, and any later segments in the outer array are
                // ignored.
                val responseArray: JSONArray = jsonArray.getJSONArray(0)
                val firstSegment: JSONArray = responseArray.getJSONArray(0)
                val translatedText: String = firstSegment.getString(0)
                val actualText: String = firstSegment.getString(1)

                ModelTranslation(translatedText, actualText, fromLanguage, toLanguage)
            } else {
                null
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }
}

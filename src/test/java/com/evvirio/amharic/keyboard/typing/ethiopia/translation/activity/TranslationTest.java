/*
 * Robolectric tests for ActivityTranslation. A MockWebServer's URL is put in a system property
 * before each activity is built, and the tests then check the requests the activity sent.
 * Translation replies arrive off the main thread, so tests poll with waitFor, which sleeps in real
 * time and advances the main looper. Responses are enqueued before each click and served in that
 * order, and the fallback tests depend on this order. The tests cover launch from the main screen,
 * the form POST to the first service and the GET fallback, failure toasts, empty input and no
 * network, the searchable language picker, swapping, speech in and out, and copy, share, clear and
 * back.
 */
package com.evvirio.amharic.keyboard.typing.ethiopia.translation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.adapter.AdapterChangeLanguage;
import com.evvirio.amharic.keyboard.typing.ethiopia.translation.utils.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The translator's jobs, with MockWebServer serving both translation services' contract. */
@RunWith(RobolectricTestRunner.class)
public class TranslationTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server. It is started
     * in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityTranslation activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The property is set before the activity is built just below. tearDown clears it so that
        // no later test inherits this server's URL.
        System.setProperty(Utils.SERVER_PROPERTY, server.url("/").toString());
        // Toasts are throttled against a start time of 0: let the clock pass that window first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Built after the clock has been advanced, so its toasts fall outside the throttle window.
        activity = Robolectric.buildActivity(ActivityTranslation.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(Utils.SERVER_PROPERTY);
        server.shutdown();
    }

    private static MockResponse v2(String text) {
        // Builds the first service's JSON shape, data.translations[0].translatedText. The text is
        // spliced in unescaped, so it must not contain quotes or backslashes.
        return new MockResponse().setBody("{\"data\":{\"translations\":[{\"translatedText\":\"" + text + "\"}]}}");
    }

    private static MockResponse gtx(String text, String original) {
        // Builds the second service's nested-array reply: a list of segments, each holding the
        // translated and original text, followed by the detected source "en" at index 2.
        return new MockResponse().setBody("[[[\"" + text + "\",\"" + original + "\",null,null,10]],null,\"en\"]");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of a 20 ms real sleep plus 20 ms of looper time, about 10 seconds
        // in all. This gives the worker thread time to answer and lets its posted callbacks run
        // before the condition is checked again.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The condition is checked once more after the loop, so a test that runs out of rounds
        // fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private <T extends View> T view(int id) {
        // T is inferred from the assignment, so a wrong type only fails with a ClassCastException
        // where the result is used.
        return activity.findViewById(id);
    }

    private void type(String text) {
        ((EditText) view(R.id.edt_fromText)).setText(text);
    }

    private String output() {
        return ((TextView) view(R.id.toText)).getText().toString();
    }

    /** Translates through the first service; returns the form body it was sent. */
    private String translateTo(String result, String typed) throws Exception {
        // The reply is enqueued before the click so the server has it ready. takeRequest returns
        // null after 5 seconds without a request, and readUtf8 then throws.
        server.enqueue(v2(result));
        type(typed);
        view(R.id.translateBtn).performClick();
        waitFor(() -> output().equals(result));
        return server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8();
    }

    @Test
    public void opensFromDictionaryButtonOfMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.dictionary_btn).performClick();
        // Ten seconds of looper time let any delayed work after the click run. The loop then pops
        // started intents until it finds the translator, failing if they run out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent started;
        do {
            started = shadowOf(main).getNextStartedActivity();
            assertNotNull("translator not started", started);
        } while (!ActivityTranslation.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void translatesWithFormPostToFirstService() throws Exception {
        server.enqueue(v2("ሰላም ጓደኛ"));
        // Leading and trailing spaces are trimmed: "  hello friend " goes out as q=hello%20friend.
        // The default pair is en to am.
        type("  hello friend ");
        view(R.id.translateBtn).performClick();
        waitFor(() -> output().equals("ሰላም ጓደኛ"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/language/translate/v2", request.getPath());
        // The form body keeps the order source, q, target and encodes the space as %20.
        assertEquals("source=en&q=hello%20friend&target=am", request.getBody().readUtf8());
        assertEquals(View.VISIBLE, view(R.id.image_copy).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.image_share).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.speakTo).getVisibility());
    }

    @Test
    public void doneKeyFallsBackToSecondServiceWhenFirstFails() throws Exception {
        // The 500 from the first service makes the activity try the second one, which gets the
        // next queued reply.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(gtx("ሰላም", "hello & more"));
        type("hello & more");
        ((EditText) view(R.id.edt_fromText)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> output().equals("ሰላም"));

        assertEquals("/language/translate/v2", server.takeRequest().getPath());
        // The second service gets a GET with query parameters, and the space is encoded as + and
        // the ampersand as %26.
        assertEquals("/translate_a/single?client=gtx&sl=en&tl=am&dt=t&q=hello+%26+more", server.takeRequest().getPath());
    }

    @Test
    public void echoFromFirstAndRefusalFromSecondShowFailureToast() throws Exception {
        // The first service returns the input unchanged, and the test expects this to fall through
        // to the second service. The 503 there ends in the APInot200 toast, with no output and
        // hidden actions.
        server.enqueue(v2("hello"));
        server.enqueue(new MockResponse().setResponseCode(503));
        type("hello");
        view(R.id.translateBtn).performClick();
        // The wait needs both requests made and the toast shown, so a toast raised after only the
        // first reply does not end it early.
        waitFor(() -> server.getRequestCount() == 2 && activity.getString(R.string.APInot200).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", output());
        assertEquals(View.INVISIBLE, view(R.id.image_copy).getVisibility());
    }

    @Test
    public void emptyTextGivesToastAndNoNetworkGivesDialog() throws Exception {
        // Whitespace-only input counts as empty: a toast is shown and no request is made.
        type("   ");
        view(R.id.translateBtn).performClick();
        assertEquals(activity.getString(R.string.please_enter_text_first), ShadowToast.getTextOfLatestToast());

        // A null active network makes the translate button show the no-internet dialog. The final
        // count of zero also shows that the empty-text click sent nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type("hello");
        view(R.id.translateBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.no_internet_abailable_pkease_check),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void picksTargetFromSearchableListAndTranslatesAgain() throws Exception {
        type("hello");
        // The target picker receives the current source name under the extra key "firsLanguage".
        view(R.id.layoutChangeTo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals("English", pick.getStringExtra("firsLanguage"));

        ActivityLanguagesList list = Robolectric.buildActivity(ActivityLanguagesList.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.fsrLanguages);
        shadowOf(Looper.getMainLooper()).idle();
        // Sorted, English left out, the current target checked.
        View amharic = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Amharic", ((TextView) amharic.findViewById(R.id.txtName)).getText().toString());
        assertEquals(View.VISIBLE, amharic.findViewById(R.id.ivCheck).getVisibility());
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCheck).getVisibility());

        // Filtering runs on a worker thread: the shown list changes only when the results are published.
        AdapterChangeLanguage adapter = (AdapterChangeLanguage) rows.getAdapter();
        int all = adapter.getItemCount();
        ((AdapterChangeLanguage.CustomFilter) adapter.getFilter()).performFiltering("fren");
        assertEquals(all, adapter.getItemCount());

        EditText search = list.findViewById(R.id.edt_search);
        // A query with no match shows the empty layout and hides the list.
        search.setText("zzz");
        waitFor(() -> list.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());
        // Matching ignores case, so "FREN" leaves the single French row.
        search.setText("FREN");
        waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 1
                && rows.findViewHolderForAdapterPosition(0) != null);
        // Tapping a row finishes the picker with RESULT_OK and a result intent carrying the
        // choice.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());

        // The reply is queued first because receiving the result updates the target label and
        // translates the already typed "hello" again.
        server.enqueue(v2("bonjour"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("French", ((TextView) view(R.id.toLabel)).getText().toString());
        waitFor(() -> output().equals("bonjour"));
        assertEquals("source=en&q=hello&target=fr", server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void sourceEqualToTargetIsRejected() {
        view(R.id.layoutChangeFrom).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Choosing Amharic as the source while the target is Amharic is refused: the source label
        // stays English and a toast asks for another language.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("selectedLang", "Amharic").putExtra("selectedLangCode", "am"));
        assertEquals("English", ((TextView) view(R.id.fromLabel)).getText().toString());
        assertEquals(activity.getString(R.string.select_another_language), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swapExchangesLanguagesAndClearsTexts() throws Exception {
        type("hello");
        // Swap exchanges the two labels and empties the input.
        view(R.id.swapLanguageBtn).performClick();
        assertEquals("Amharic", ((TextView) view(R.id.fromLabel)).getText().toString());
        assertEquals("English", ((TextView) view(R.id.toLabel)).getText().toString());
        assertEquals("", ((EditText) view(R.id.edt_fromText)).getText().toString());

        // After the swap the request goes from am to en, with the Ethiopic input percent-encoded
        // as UTF-8.
        assertEquals("source=am&q=%E1%88%B0%E1%88%8B%E1%88%9D&target=en", translateTo("hello", "ሰላም"));
    }

    @Test
    public void sourceLanguageExtraSetsInputSideForSpeechAndSwap() throws Exception {
        // FromText fills the input. Fromcode carries a language name and sets the source side, so
        // speaking, swapping and translating all use French.
        activity = Robolectric.buildActivity(ActivityTranslation.class, new Intent()
                .putExtra("FromText", "bonjour").putExtra("Fromcode", "French")).setup().get();
        // The speech engines start asynchronously, so the test fires onInit with SUCCESS itself
        // before asking for speech.
        shadowOf(activity.ttsFrom).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        view(R.id.speakFrom).performClick();
        assertEquals("bonjour", shadowOf(activity.ttsFrom).getLastSpokenText());

        // Swapping from French to Amharic puts Amharic on the input side and French on the output
        // side.
        view(R.id.swapLanguageBtn).performClick();
        assertEquals("Amharic", ((TextView) view(R.id.fromLabel)).getText().toString());
        assertEquals("French", ((TextView) view(R.id.toLabel)).getText().toString());
        assertEquals("source=am&q=%E1%88%B0%E1%88%8B%E1%88%9D&target=fr", translateTo("salut", "ሰላም"));
    }

    @Test
    public void destroyShutsDownSpeechEngines() {
        ActivityController<ActivityTranslation> controller = Robolectric.buildActivity(ActivityTranslation.class).setup();
        ActivityTranslation closed = controller.get();
        // Destroying the activity must shut down both text-to-speech engines.
        controller.destroy();
        assertTrue(shadowOf(closed.ttsFrom).isShutdown());
        assertTrue(shadowOf(closed.ttsTo).isShutdown());
    }

    @Test
    public void speaksInputAndOutputAndTakesVoiceInput() throws Exception {
        shadowOf(activity.ttsFrom).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        shadowOf(activity.ttsTo).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        // Once started, the output engine speaks the default target language, am.
        assertEquals(new Locale("am"), shadowOf(activity.ttsTo).getCurrentLanguage());

        view(R.id.fromMic).performClick();
        Intent listen = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listen.getAction());
        // The recognizer is asked for the source language code, en by default.
        assertEquals("en", listen.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>();
        heard.add("good morning");
        // The first recognized phrase is placed in the input box.
        shadowOf(activity).receiveResult(listen, Activity.RESULT_OK, new Intent().putExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        assertEquals("good morning", ((EditText) view(R.id.edt_fromText)).getText().toString());

        view(R.id.speakFrom).performClick();
        assertEquals("good morning", shadowOf(activity.ttsFrom).getLastSpokenText());
        translateTo("እንደምን አደርክ", "good morning");
        view(R.id.speakTo).performClick();
        assertEquals("እንደምን አደርክ", shadowOf(activity.ttsTo).getLastSpokenText());
    }

    @Test
    public void copiesSharesClearsAndGoesBack() throws Exception {
        translateTo("ሰላም", "hello");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        view(R.id.image_copy).performClick();
        assertEquals("ሰላም", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        // image1_copy copies the input text, while image_copy copies the translation.
        view(R.id.image1_copy).performClick();
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        view(R.id.image_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share wraps an ACTION_SEND with the translation inside a chooser.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("ሰላም", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing empties both texts and hides share. A later copy then finds nothing and shows
        // the empty-text toast.
        view(R.id.fromclean).performClick();
        assertEquals("", output());
        assertEquals("", ((EditText) view(R.id.edt_fromText)).getText().toString());
        assertEquals(View.INVISIBLE, view(R.id.image_share).getVisibility());
        view(R.id.image_copy).performClick();
        assertEquals("Text must not be empty...", ShadowToast.getTextOfLatestToast());

        // The back image finishes the activity.
        view(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

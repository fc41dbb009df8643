/*
 * Handles a PermissionX request result by writing the granted and denied lists to the debug log
 * under the "permissionTest" tag; allGranted plays no part, so nothing else happens whether the
 * user grants or denies.
 */
package app.listeners;

import android.util.Log;

import com.evvirio.amharic.keyboard.typing.ethiopia.MainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * It receives the result of the notification permission request.
 */
public final class NotificationPermissionCallback implements RequestCallback {

    public final MainActivity activity;

    public NotificationPermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.permissionx.guolindev.callback.RequestCallback
    public final void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // String concatenation turns each list into text, and a null list prints as "null" instead
        // of throwing.
        Log.d("permissionTest", "granted : " + grantedList + ", denied : " + deniedList);
    }
}

package b5;

import android.os.RemoteException;

/** Stand-in for an obfuscated internal interface of the Google Mobile Ads SDK: a binder-backed source of one text (only dead code, cache/Pair, uses it). */
public interface l1_2 {
    String b() throws RemoteException;
}

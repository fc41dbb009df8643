/*
 * A Binder interface with two calls: D takes a string and O1 takes a list.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

public interface o00 extends IInterface {
    void D(String str);

    void O1(List list);
}

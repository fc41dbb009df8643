/*
 * Pairs an int type with one stored value and puts them to different uses depending on the method
 * called. create picks what to build from type, d passes the value and type to a listener, and h
 * writes a params JSON object. Each method casts value to a different type, so the constructor
 * used must suit the method called later.
 */
package app.viewmodel;

import android.util.JsonWriter;

import app.common.MiscUtils;
import app.data.DataWrapper;
import app.providers.Entries;
import app.providers.Entry;
import app.providers.EntryWrapper;
import app.providers.ObjectProvider;
import app.providers.SourceHolder;
import app.providers.ValueFactory;

import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.ta0;
import com.google.android.gms.internal.ads.td1;
import com.google.android.gms.internal.ads.v50;
import com.google.android.gms.internal.ads.w50;
import com.google.android.gms.internal.ads.yh2;

import java.io.IOException;
import java.util.Map;

public final class ValueHolder implements ValueFactory, ObjectProvider, v50, td1 {
    public final Object value;
    public final int type;

    public ValueHolder(ou value, int type) {
        this.value = value;
        this.type = type;
    }

    @Override
    public void d(Object item) {
        // The item must be a ta0. It receives the stored value cast back to ou, together with the
        // type.
        ta0 listener = (ta0) item;
        int i = yh2.T;
        listener.w((ou) this.value, this.type);
    }


    @Override
    public void h(JsonWriter writer) throws IOException {
        // Here value must be a Map. The map goes to w50.e while the params object is still open.
        // Example: type 200 starts the output as "params":{"firstline":{"code":200}.
        Map map = (Map) value;
        writer.name("params").beginObject();
        writer.name("firstline").beginObject();
        writer.name("code").value(this.type);
        writer.endObject();
        w50.e(writer, map);
        writer.endObject();
    }

    public ValueHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public Object create() {
        // Type 1 wraps the source of a SourceHolder value in a DataWrapper. Any other type ignores
        // value and wraps Entries.DEFAULT.
        return switch (this.type) {
            case 1 -> new DataWrapper(((SourceHolder) this.value).source);
            default -> {
                Entry entry = Entries.DEFAULT;
                MiscUtils.checkNotNull(entry);
                yield new EntryWrapper(entry);
            }
        };
    }
}

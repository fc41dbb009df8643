/*
 * Wraps a public AdView field; the constructor ignores its activity argument.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

public final class AdViewHolder {
    public AdView adView;

    public AdViewHolder(AppCompatActivity activity) {
    }
}

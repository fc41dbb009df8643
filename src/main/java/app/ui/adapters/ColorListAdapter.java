package app.ui.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cachekey.CacheKey;
import app.callbacks.ColorSelectedHandler;
import app.loadoptions.LoadOptions;
import app.models.ColorItem;
import app.runtime.NullChecks;
import app.signature.ResourceSignature;
import app.signature.VersionKey;
import app.signature.VersionSignatures;
import app.theme.ColorsFragment;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Color swatches. Each item's isSelected flag drives its tick, and selectedPosition remembers the
 * selected row seen in the most recent bind.
 */
public final class ColorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition = 0;
    public ColorSelectionCallback callback;
    public final List<ColorItem> colors;
    public final Context context;

    public interface ColorSelectionCallback {
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView colorImage;
        public final ImageView tickIcon;

        public ColorViewHolder(View view) {
            super(view);
            this.colorImage = (ImageView) view.findViewById(R.id.imgColor);
            this.tickIcon = (ImageView) view.findViewById(R.id.iconTick);
        }
    }
    public ColorListAdapter(FragmentActivity context, ArrayList arrayList) {
        this.context = context;
        this.colors = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List<ColorItem> list = this.colors;
        // A null list shows as empty instead of throwing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
        int adapterPosition = viewHolder.getAdapterPosition();
        ColorItem colorItem = this.colors.get(adapterPosition);
        // The resource is set directly, so the swatch appears before the Glide request below
        // delivers.
        colorViewHolder.colorImage.setImageResource(colorItem.imageRes);
        RequestManager requestManager = Glide.getRetriever(this.context).get(this.context);
        Integer num = colorItem.imageRes;
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(num);
        ConcurrentHashMap concurrentHashMap = VersionSignatures.keysByPackage;
        String packageName = requestBuilder.context.getPackageName();
        ConcurrentHashMap concurrentHashMap2 = VersionSignatures.keysByPackage;
        // The version key is cached per package in a shared map, so the package lookup normally
        // runs once per process.
        CacheKey cacheKey = (CacheKey) concurrentHashMap2.get(packageName);
        if (cacheKey == null) {
            PackageInfo packageInfo = null;
            try {
                Context context = requestBuilder.context;
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + requestBuilder.context.getPackageName(), e);
            }
            // If package info cannot be read, a random UUID is used. Images cached under an
            // earlier key then never match and are loaded fresh.
            String valueOf = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            VersionKey versionKey = new VersionKey(valueOf);
            // putIfAbsent keeps whichever key was stored first when two binds race. The loser
            // adopts that key, so all requests share one key.
            cacheKey = (CacheKey) concurrentHashMap2.putIfAbsent(packageName, versionKey);
            if (cacheKey == null) {
                cacheKey = versionKey;
            }
        }
        // The loaded image is keyed by the app version and the night-mode bits of the UI mode
        Context context2 = requestBuilder.context;
        // The mask 48 (0x30) keeps the night bits of uiMode: 16 means night off, 32 means night
        // on, 0 means undefined.
        int nightMode = context2.getResources().getConfiguration().uiMode & 48;
        ResourceSignature resourceSignature = new ResourceSignature(nightMode, cacheKey);
        requestBuilder.apply((LoadOptions) new LoadOptions().withSignature(resourceSignature)).into(new DrawableTarget(viewHolder));
        boolean selected = colorItem.isSelected;
        ImageView imageView = colorViewHolder.tickIcon;
        if (selected) {
            imageView.setVisibility(View.VISIBLE);
            // Recording the bound selected row lets a later click clear it.
            this.selectedPosition = adapterPosition;
        } else {
            imageView.setVisibility(View.GONE);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ColorItem colorItem2 = colorItem;
                // Tapping the swatch that is already selected does nothing.
                if (colorItem2.isSelected) {
                    return;
                }
                colorItem2.isSelected = true;
                ColorListAdapter colorListAdapter = ColorListAdapter.this;
                // callback must be a ColorSelectedHandler whose owner is a ColorsFragment, or
                // these casts throw.
                ColorsFragment colorsFragment = (ColorsFragment) ((ColorSelectedHandler) colorListAdapter.callback).owner;
                int defaultPosition = ColorsFragment.DEFAULT_POSITION;
                NullChecks.checkParameterNotNull(colorsFragment, "this$0");
                List<ColorItem> list = colorListAdapter.colors;
                // This is the position captured at bind time, not the holder's position at click
                // time.
                int position = adapterPosition;
                String str = list.get(position).colorCode;
                NullChecks.checkExpressionNotNull(str, "list[pos].colorCode");
                colorsFragment.selectedColor = str;
                Log.d("colorTest", "Okkk : " + colorsFragment.selectedColor);
                ((ColorViewHolder) viewHolder).tickIcon.setVisibility(View.VISIBLE);
                int previousPosition = colorListAdapter.selectedPosition;
                // Clears the old flag and rebinds the old row while selectedPosition still holds
                // the old index.
                if (previousPosition != position) {
                    colorListAdapter.colors.get(previousPosition).isSelected = false;
                    colorListAdapter.notifyItemChanged(colorListAdapter.selectedPosition);
                }
                colorListAdapter.selectedPosition = position;
            }
        };
        colorViewHolder.itemView.setOnClickListener(onClickListener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.design_colors, viewGroup, false));
    }
}

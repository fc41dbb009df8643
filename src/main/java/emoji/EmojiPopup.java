package emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;

import java.util.ArrayList;

/**
 * The emoji panel shown over the keyboard: a grid of emoji and a bar with the keys ABC (back to
 * the letters), space and delete. The service sets the three listeners when it shows the panel.
 */
public class EmojiPopup extends PopupWindow {
    /** Faces, hands and hearts of the Unicode emoji blocks. */
    private static final int[][] RANGES = {{0x1F600, 0x1F64F}, {0x1F910, 0x1F92F}, {0x1F44A, 0x1F450}, {0x1F493, 0x1F49F}};

    public final View rootView;
    public OnEmojiClickListener onEmojiClickListener;
    public OnDeleteClickListener onDeleteClickListener;
    public OnSpaceClickListener onSpaceClickListener;

    public EmojiPopup(Context context, View rootView) {
        super(context);
        this.rootView = rootView;
        View content = LayoutInflater.from(context).inflate(R.layout.popup_emoji, null, false);
        ArrayList<String> emojis = new ArrayList<>();
        for (int[] range : RANGES) {
            for (int c = range[0]; c <= range[1]; c++) emojis.add(new String(Character.toChars(c)));
        }
        GridView grid = content.findViewById(R.id.emoji_grid);
        grid.setAdapter(new ArrayAdapter<>(context, R.layout.item_emoji, emojis));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiClickListener != null) onEmojiClickListener.onEmojiClick(emojis.get(position));
        });
        content.findViewById(R.id.emoji_space).setOnClickListener(v -> {
            if (onSpaceClickListener != null) onSpaceClickListener.onSpaceClick();
        });
        content.findViewById(R.id.emoji_delete).setOnClickListener(v -> {
            if (onDeleteClickListener != null) onDeleteClickListener.onDeleteClick();
        });
        content.findViewById(R.id.emoji_close).setOnClickListener(v -> dismiss());
        setContentView(content);
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(String emoji);
    }

    /** The panel's delete key. */
    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    public interface OnSpaceClickListener {
        void onSpaceClick();
    }
}

/*
 * Shows a vertical list of 18 lines, each a localized string resource framed by the leading and
 * trailing emoji strings at the same index. onCreateView inflates the layout, finds its
 * RecyclerView and stores both in binding. onViewCreated then builds the item list, wraps it in an
 * EmojiAdapter and attaches that adapter to the stored RecyclerView. So onViewCreated depends on
 * binding having been set by an earlier onCreateView call. Inflation only happens while the host
 * activity exists and is not finishing.
 */
package emoji;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;

import com.evvirio.amharic.keyboard.typing.ethiopia.R;
import databinding.FragmentEmojisBinding;

import keyboard.picker.EmojiAdapter;


import java.util.ArrayList;

public final class EmojiListFragment extends Fragment {

    /**
     * Set only in onCreateView and never cleared here, so a later onCreateView that skips
     * inflation returns the root kept from the previous call.
     */
    public FragmentEmojisBinding binding;

    public View rootView;
    public EmojiAdapter adapter;
    /**
     * Replaced by a new list on every onViewCreated, so entries never pile up when the view is
     * recreated.
     */
    public ArrayList<String> items;

    /**
     * Parallel to trailingEmojis and to the strings in onViewCreated. Index i of each wraps the i-th string,
     * so both need at least 18 entries or onViewCreated throws ArrayIndexOutOfBoundsException.
     */
    public final String[] leadingEmojis = {
            "\uD83D\uDC99\uD83D\uDC9C\uD83D\uDC9B\uD83E\uDDE1\u2764\uFE0F",
            "\uD83D\uDC96\uD83D\uDC98\uD83D\uDC9E",
            "\uD83D\uDC36",
            "\uD83D\uDE3A\uD83D\uDE3A",
            "\uD83C\uDF37\uD83C\uDF37",
            "\uD83C\uDF39\uD83C\uDF39",
            "\uD83D\uDC7C\uD83D\uDE0A",
            "\uD83D\uDC6A\uD83C\uDF81\uD83D\uDE0A",
            "\uD83D\uDC84\uD83D\uDC78",
            "\uD83D\uDC78\u2764\uFE0F\uD83C\uDF39",
            "\uD83E\uDD81\uD83D\uDC51",
            "\uD83C\uDF83\uD83C\uDF6C\uD83C\uDF6D\uD83C\uDF6B",
            "\uD83C\uDF54\uD83C\uDF55",
            "\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66\uD83C\uDF5F",
            "\uD83D\uDC6C\uD83E\uDD42",
            "\uD83E\uDD69\uD83C\uDF57\uD83C\uDF56\uD83D\uDE45\u200D\u2640\uFE0F",
            "\u26BD\uD83C\uDFAE",
            "\uD83C\uDFCF\uD83C\uDFB5\uD83C\uDF33"

    };

    /**
     * Differs from leadingEmojis at several indexes, so the two ends of a line are not always the
     * same string.
     */
    public final String[] trailingEmojis = {
            "\u2764\uFE0F\uFE0F\uD83E\uDDE1\uD83D\uDC9B\uD83D\uDC9C\uD83D\uDC99",
            "\uD83D\uDC9E\uD83D\uDC98\uD83D\uDC96",
            "\uD83D\uDC36",
            "\uD83D\uDE3A\uD83D\uDE3A",
            "\uD83C\uDF37\uD83C\uDF37",
            "\uD83C\uDF39\uD83C\uDF39",
            "\uD83D\uDC7C\uD83D\uDE0A",
            "\uD83D\uDC6A\uD83C\uDF81\uD83D\uDE0A",
            "\uD83D\uDC84\uD83D\uDC78",
            "\uD83D\uDC78\u2764\uFE0F\uD83C\uDF39",
            "\uD83E\uDD81\uD83D\uDC2F",
            "\uD83C\uDF83\uD83C\uDF6C\uD83C\uDF6D\uD83C\uDF6B",
            "\uD83C\uDF71\uD83D\uDE9A",
            "\uD83C\uDF55\uD83C\uDF54",
            "\uD83D\uDC6D\uD83C\uDF55",
            "\uD83C\uDF4C\uD83E\uDD51\uD83E\uDD66\uD83D\uDE0B",
            "\uD83C\uDFB2\u2663",
            "\uD83C\uDFCF\uD83C\uDFB5\uD83D\uDEB6\u200D\u2640\uFE0F"

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final Activity parentActivity = getActivity();
        Boolean isFinishing = null;
        if (parentActivity != null) {
            isFinishing = parentActivity.isFinishing();
        }
        // When getActivity() returned null, isFinishing is still null here and checkNotNull throws
        // NullPointerException, so a detached fragment fails before any inflation.
        Intrinsics.checkNotNull(isFinishing);
        // A finishing activity skips inflation, and binding keeps whatever an earlier call left in
        // it.
        if (!isFinishing && getActivity() != null) {
            // attachToRoot is false because the fragment framework adds the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.fragment_emojis, container, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026emojis, container, false)");
            this.rootView = view;
            int recycleViewId = R.id.recycleView;
            // The list is looked up under the freshly inflated root, and a null result is turned
            // into an exception naming the missing id.
            RecyclerView recyclerView = (RecyclerView) CommonUtils.findDescendantView(view, recycleViewId);
            if (recyclerView == null) {
                // getResourceName gives the id's full package:type/name form for the error
                // message.
                String resourceName = view.getResources().getResourceName(recycleViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The root goes into binding.root and the list into binding.recycleView, as read back below and in onViewCreated.
            this.binding = new FragmentEmojisBinding((ConstraintLayout) view, recyclerView);
        }
        // If binding was never set, throwUninitializedPropertyAccessException runs and then throw null raises NullPointerException.
        FragmentEmojisBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ConstraintLayout constraintLayout = currentBinding.root;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        items = new ArrayList<>();
        // Each entry is leadingEmojis[i], one space, the localized text, a space, then
        // trailingEmojis[i]. Every requireActivity() call throws IllegalStateException if the
        // fragment is no longer attached.
        items.add(leadingEmojis[0] + " " + requireActivity().getResources().getString(R.string.bingo) + " " + trailingEmojis[0]);
        items.add(leadingEmojis[1] + " " + requireActivity().getResources().getString(R.string.he_is_caring) + " " + trailingEmojis[1]);
        items.add(leadingEmojis[2] + " " + requireActivity().getResources().getString(R.string.barking_dogs) + " " + trailingEmojis[2]);
        items.add(leadingEmojis[3] + " " + requireActivity().getResources().getString(R.string.that_was_good) + " " + trailingEmojis[3]);
        items.add(leadingEmojis[4] + " " + requireActivity().getResources().getString(R.string.good_morning) + " " + trailingEmojis[4]);
        items.add(leadingEmojis[5] + " " + requireActivity().getResources().getString(R.string.good_day) + " " + trailingEmojis[5]);
        items.add(leadingEmojis[6] + " " + requireActivity().getResources().getString(R.string.on_my_way) + " " + trailingEmojis[6]);
        items.add(leadingEmojis[7] + " " + requireActivity().getResources().getString(R.string.have_a_thought) + " " + trailingEmojis[7]);
        items.add(leadingEmojis[8] + " " + requireActivity().getResources().getString(R.string.angle) + " " + trailingEmojis[8]);
        // From index 9 through 17 two spaces come before the trailing string, not one as in
        // entries 0 to 8.
        items.add(leadingEmojis[9] + " " + requireActivity().getResources().getString(R.string.busy_schedule) + "  " + trailingEmojis[9]);
        items.add(leadingEmojis[10] + " " + requireActivity().getResources().getString(R.string.evening_walk) + "  " + trailingEmojis[10]);
        items.add(leadingEmojis[11] + " " + requireActivity().getResources().getString(R.string.thankyou_so_much) + "  " + trailingEmojis[11]);
        items.add(leadingEmojis[12] + " " + requireActivity().getResources().getString(R.string.special_day) + "  " + trailingEmojis[12]);
        items.add(leadingEmojis[13] + " " + requireActivity().getResources().getString(R.string.looking_good) + "  " + trailingEmojis[13]);
        items.add(leadingEmojis[14] + " " + requireActivity().getResources().getString(R.string.nice_move) + "  " + trailingEmojis[14]);
        items.add(leadingEmojis[15] + " " + requireActivity().getResources().getString(R.string.straight) + "  " + trailingEmojis[15]);
        items.add(leadingEmojis[16] + " " + requireActivity().getResources().getString(R.string.time_is_tide) + "  " + trailingEmojis[16]);
        items.add(leadingEmojis[17] + " " + requireActivity().getResources().getString(R.string.you_are_angle) + "  " + trailingEmojis[17]);

        // The adapter gets this same items list and the activity as its context.
        adapter = new EmojiAdapter(items, requireActivity());

        // result unused; called for its side effects only
        requireActivity();
        // Vertical, not reversed, so item 0 appears at the top.
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // binding must already hold the RecyclerView from onCreateView, or this line throws
        // NullPointerException.
        binding.recycleView.setAdapter(adapter);
    }
}

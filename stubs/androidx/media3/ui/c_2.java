// Stands in for the settings popup of media3-ui's PlayerControlView (its settings, playback speed,
// audio track and text track lists), which the served AAR keeps private; the app's merged click
// and layout listeners (app.ui.listener) name these parts by their minified names.
package androidx.media3.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A player view with a settings button: the button opens a popup listing the settings (playback
 * speed, audio); choosing one shows its own list in the same popup. The popup stays aligned with
 * the view's right edge, t pixels inside it.
 */
public class c_2 extends FrameLayout {

    /** The player that the settings act on; null while none is attached. */
    public Player p0;

    /** The settings popup. */
    @NonNull
    public final PopupWindow s;

    /** The popup's margin from the view's edges, in pixels. */
    public final int t;

    /** The settings button, the anchor of the popup. */
    @NonNull
    public final View H;

    /** The list of settings: playback speed (0) and audio (1), each with its current value. */
    @NonNull
    public final SettingsAdapter f;

    /** The playback speed list. */
    @NonNull
    public final d_2 i;

    /** The audio track list. */
    @NonNull
    public final a_2 q;

    /** The text track list. */
    @NonNull
    public final i_2 textTracks;

    private final RecyclerView settingsView;

    public c_2(@NonNull Context context) {
        super(context);
        t = Math.round(2 * context.getResources().getDisplayMetrics().density);
        settingsView = new RecyclerView(context);
        settingsView.setLayoutManager(new LinearLayoutManager(context));
        s = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageButton settingsButton = new ImageButton(context);
        H = settingsButton;
        addView(settingsButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        f = new SettingsAdapter(this);
        i = new d_2(this);
        q = new a_2(this);
        textTracks = new i_2(this);
        settingsButton.setOnClickListener(v -> f(f, H));
    }

    /** Shows adapter's list in the settings popup, above anchor and aligned with the right edge. */
    public void f(@NonNull RecyclerView.Adapter<?> adapter, @NonNull View anchor) {
        settingsView.setAdapter(adapter);
        r();
        s.dismiss();
        int x = getWidth() - s.getWidth() - t;
        int y = -s.getHeight() - t;
        s.showAsDropDown(anchor, x, y);
    }

    /** Sizes the popup to its list, within the view less the margins. */
    public void r() {
        settingsView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        int maxWidth = getWidth() - t * 2;
        int maxHeight = getHeight() - t * 2;
        s.setWidth(maxWidth > 0 ? Math.min(settingsView.getMeasuredWidth(), maxWidth) : settingsView.getMeasuredWidth());
        s.setHeight(maxHeight > 0 ? Math.min(settingsView.getMeasuredHeight(), maxHeight) : settingsView.getMeasuredHeight());
    }

    /** Sets the player's playback speed, when the player allows it, and shows it in the settings. */
    public static void b(@NonNull c_2 view, float speed) {
        Player player = view.p0;
        if (player == null || !player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
            return;
        }
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
        view.i.select(speed);
    }

    /** A list of texts in the popup; a tap on a row calls onItemClick with its position. */
    public abstract static class TextListAdapter extends RecyclerView.Adapter<f_2> {
        @NonNull
        public final c_2 owner;

        TextListAdapter(@NonNull c_2 owner) {
            this.owner = owner;
        }

        @NonNull
        abstract String textAt(int position);

        abstract void onItemClick(int position);

        @NonNull
        @Override
        public f_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = owner.t * 8;
            row.setPadding(padding, padding, padding, padding);
            return new f_2(owner, row);
        }

        @Override
        public void onBindViewHolder(@NonNull f_2 holder, int position) {
            ((TextView) holder.itemView).setText(textAt(position));
            holder.itemView.setOnClickListener(v -> onItemClick(holder.d()));
        }
    }

    /** The settings: playback speed (0) and audio (1), with their current values in e. */
    public static final class SettingsAdapter extends TextListAdapter {
        public final String[] e;
        private final String[] names;

        SettingsAdapter(@NonNull c_2 owner) {
            super(owner);
            names = new String[] {
                    owner.getResources().getString(R.string.exo_controls_playback_speed),
                    owner.getResources().getString(R.string.exo_track_selection_title_audio)};
            e = new String[] {"1x", owner.getResources().getString(R.string.exo_track_selection_auto)};
        }

        @Override
        public int getItemCount() {
            return names.length;
        }

        @NonNull
        @Override
        String textAt(int position) {
            return names[position] + "  " + e[position];
        }

        @Override
        void onItemClick(int position) {
            if (position == 0) {
                owner.f(owner.i, owner.H);
            } else if (position == 1) {
                owner.f(owner.q, owner.H);
            } else {
                owner.s.dismiss();
            }
        }
    }

    /** A row of a list: d() is its position in the list. */
    public static final class f_2 extends RecyclerView.ViewHolder {
        @NonNull
        public final c_2 this$0;

        f_2(@NonNull c_2 owner, @NonNull View itemView) {
            super(itemView);
            this$0 = owner;
        }

        public int d() {
            return getBindingAdapterPosition();
        }
    }

    /** The playback speeds e, with f the position of the current one. */
    public static final class d_2 extends TextListAdapter {
        @NonNull
        public final c_2 this$0;
        public final float[] e = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
        public int f = 3;

        d_2(@NonNull c_2 owner) {
            super(owner);
            this$0 = owner;
        }

        void select(float speed) {
            for (int index = 0; index < e.length; index++) {
                if (e[index] == speed) {
                    f = index;
                }
            }
            this$0.f.e[0] = e[f] + "x";
        }

        @Override
        public int getItemCount() {
            return e.length;
        }

        @NonNull
        @Override
        String textAt(int position) {
            return e[position] + "x";
        }

        @Override
        void onItemClick(int position) {
            if (position != f) {
                b(this$0, e[position]);
            }
            this$0.s.dismiss();
        }
    }

    /** The audio tracks: "auto", which lets the player choose. */
    public static final class a_2 extends TextListAdapter {
        @NonNull
        public final c_2 this$0$;

        a_2(@NonNull c_2 owner) {
            super(owner);
            this$0$ = owner;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @NonNull
        @Override
        String textAt(int position) {
            return this$0$.getResources().getString(R.string.exo_track_selection_auto);
        }

        @Override
        void onItemClick(int position) {
            Player player = this$0$.p0;
            if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                player.setTrackSelectionParameters(parameters.buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                        .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false)
                        .build());
                this$0$.f.e[1] = textAt(0);
                this$0$.s.dismiss();
            }
        }
    }

    /** The text tracks: "none", which turns off all but forced subtitles. */
    public static final class i_2 extends TextListAdapter {
        @NonNull
        public final c_2 this$0$;

        i_2(@NonNull c_2 owner) {
            super(owner);
            this$0$ = owner;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @NonNull
        @Override
        String textAt(int position) {
            return this$0$.getResources().getString(R.string.exo_track_selection_none);
        }

        @Override
        void onItemClick(int position) {
            Player player = this$0$.p0;
            if (player != null && player.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .setIgnoredTextSelectionFlags(~C.SELECTION_FLAG_FORCED)
                        .build());
                this$0$.s.dismiss();
            }
        }
    }
}

/*
 * Shows the games in a RecyclerView, one list_games row per entry, and starts a game's launcher
 * activity when its row is tapped. The activity both supplies the package manager and starts the
 * launch intent.
 */
package app.games;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cast.castto.casting.tv.screen.mirroring.screencast.miracast.casttotv.screenmirroring.hdvideo.R;

import com.app.screenmirroring.ui.activities.games.GamesActivity;

import java.util.ArrayList;

import app.model.AppInfo;

/** The found games, one row each (icon and label); a tap opens that game. */
public final class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.GameHolder> {

    public final GamesActivity activity;
    public final ArrayList<AppInfo> games;

    public GamesAdapter(GamesActivity activity, ArrayList<AppInfo> games) {
        this.activity = activity;
        // Stores the caller's list itself, not a copy, so later changes to it show only after the
        // adapter is notified.
        this.games = games;
    }

    @Override
    public final int getItemCount() {
        return games.size();
    }

    @Override
    public final GameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // row's layout params get built.
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_games, parent, false));
    }

    @Override
    public final void onBindViewHolder(GameHolder holder, int position) {
        AppInfo game = games.get(position);
        holder.icon.setImageDrawable(game.icon);
        holder.label.setText(game.label);
        // Holders are reused, so each bind sets a new listener that replaces the old one and
        // captures this position's game.
        holder.itemView.setOnClickListener(view -> {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(game.packageName);
            // The intent is null when the package has no launchable activity or is no longer
            // installed; the tap then does nothing.
            if (launch != null) {
                activity.startActivity(launch);
            }
        });
    }

    public static final class GameHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public GameHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.gameIcon);
            label = view.findViewById(R.id.gameLabel);
        }
    }
}

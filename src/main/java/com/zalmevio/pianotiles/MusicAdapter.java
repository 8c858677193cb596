/*
 * Binds each song row to its stored best score and star count, and turns taps on the play button
 * into a game start. The first row starts at once; every other row first asks the user to agree to
 * a video ad. Rows reach the activity's state through the SetupRunnable chain.
 */
package com.zalmevio.pianotiles;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalmevio.pianotiles.model.MusicItem;
import com.zalmevio.pianotiles.pj.masks.R;
import com.zalmevio.pianotiles.support.AdapterWrapper;
import com.pianotiles.app.databinding.HolderItemBinding;

import java.util.List;

class MusicAdapter extends AdapterWrapper.ItemAdapter<MusicItem, HolderItemBinding> {

    final SetupRunnable setup;

    MusicAdapter(SetupRunnable setup, int holderId, List items) {
        super(holderId, items);
        this.setup = setup;
    }

    @Override
    protected void bindItem(HolderItemBinding holder, MusicItem item, int listPosition) {
        // Scores live under per-song keys such as "best" plus the resource id, and read as 0 when
        // nothing is stored yet.
        item.bestScore = App.getInt("best" + item.id, 0);
        item.stars = App.getInt("stars" + item.id, 0);
        holder.titleText.setText(item.title);
        // Positions are zero-based, so the first row shows 1.
        holder.numberText.setText(String.valueOf(listPosition + 1));
        holder.bestScoreText.setText(String.format("Best Score: %s", item.bestScore));
        // All stars are reset before filling because row views are recycled and would otherwise
        // keep another song's filled stars; stars = 2, for example, fills the first two and leaves
        // the third empty.
        holder.firstStar.setImageResource(R.drawable.ic_star_border);
        holder.secondStar.setImageResource(R.drawable.ic_star_border);
        holder.thirdStar.setImageResource(R.drawable.ic_star_border);
        if (item.stars >= 1) {
            holder.firstStar.setImageResource(R.drawable.ic_star_fill);
        }
        if (item.stars >= 2) {
            holder.secondStar.setImageResource(R.drawable.ic_star_fill);
        }
        if (item.stars >= 3) {
            holder.thirdStar.setImageResource(R.drawable.ic_star_fill);
        }
    }

    @Override
    protected void onItemClick(View view, HolderItemBinding holder, MusicItem item, int listPosition) {
        // Taps on views other than the play button are ignored.
        if (view.getId() == R.id.play) {
            final Intent intent = new Intent(setup.startup.activity, GameActivity.class);
            intent.putExtra("music", (Parcelable) setup.startup.activity.musicAdapter.getItems().get(listPosition));
            Log.i("data_list_music", Integer.toString(listPosition));
            // Only the first row skips the ad prompt.
            if (listPosition == 0) {
                setup.startup.activity.runDeferred(new StartGameRunnable(this, intent));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(setup.startup.activity);
                builder.setMessage("To continue you will watch a video ad");
                builder.setIcon(R.mipmap.ic_launcher);
                // Not cancelable, so the dialog closes only through Yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new ConfirmAdClickListener(this, intent));
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }
    }
}

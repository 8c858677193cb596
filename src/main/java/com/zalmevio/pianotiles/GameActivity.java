package com.zalmevio.pianotiles;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmevio.pianotiles.model.MusicItem;
import com.zalmevio.pianotiles.pj.masks.R;

import java.util.Random;

/**
 * The tile game for the song in the extra "music": four rows of four tiles, one black per row.
 * The bottom row's black tile scores and moves the rows down; any other tap, or the song's end,
 * ends the game and stores the best score and stars.
 */
public class GameActivity extends AppCompatActivity {

    static final int SIZE = 4;

    private final Random random = new Random();
    // The black tile's column of each row, top row first.
    private final int[] blackColumns = new int[SIZE];
    private final View[][] tiles = new View[SIZE][SIZE];
    private MusicItem music;
    MediaPlayer player;
    private TextView scoreText;
    private int score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        music = getIntent().getParcelableExtra("music");
        ((TextView) findViewById(R.id.titleText)).setText(music.title);
        scoreText = findViewById(R.id.scoreText);
        LinearLayout board = findViewById(R.id.board);
        for (int row = 0; row < SIZE; row++) {
            LinearLayout rowView = new LinearLayout(this);
            board.addView(rowView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            for (int column = 0; column < SIZE; column++) {
                final int tileRow = row;
                final int tileColumn = column;
                tiles[row][column] = new View(this);
                tiles[row][column].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTileTapped(tileRow, tileColumn);
                    }
                });
                // The margin leaves a grey line between tiles.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMargins(1, 1, 1, 1);
                rowView.addView(tiles[row][column], params);
            }
            blackColumns[row] = random.nextInt(SIZE);
        }
        showBoard();
    }

    private void onTileTapped(int row, int column) {
        if (row != SIZE - 1 || column != blackColumns[SIZE - 1]) {
            endGame();
            return;
        }
        if (player == null) {
            player = MediaPlayer.create(this, music.id);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    endGame();
                }
            });
            player.start();
        }
        score++;
        // Every row moves down one; a new random row comes in on top.
        System.arraycopy(blackColumns, 0, blackColumns, 1, SIZE - 1);
        blackColumns[0] = random.nextInt(SIZE);
        showBoard();
    }

    private void showBoard() {
        scoreText.setText(String.format("Score: %s", score));
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                tiles[row][column].setBackgroundColor(column == blackColumns[row] ? Color.BLACK : Color.WHITE);
            }
        }
    }

    /** Stops the song, keeps the best score and stars (a tenth of the score, at most 3) and leaves. */
    private void endGame() {
        stopSong();
        int stars = Math.min(score / 10, 3);
        if (score > App.getInt("best" + music.id, 0)) {
            App.putInt("best" + music.id, score);
        }
        if (stars > App.getInt("stars" + music.id, 0)) {
            App.putInt("stars" + music.id, stars);
        }
        finish();
    }

    private void stopSong() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /** Back leaves without storing anything; the song still stops. */
    @Override
    protected void onDestroy() {
        stopSong();
        super.onDestroy();
    }
}

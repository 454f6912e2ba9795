package com.cmcm.cmgame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.R;

/** A cube page of another scene than the main list (from a "cube?scene=...&title=..." link). */
public class CubeActivity extends Activity {
    /** Kept for the cube link handler, which reads it. */
    public static int OooO = 0;

    public GameView gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cmgame_sdk_activity_cube);
        String scene = getIntent().getStringExtra("ext_scene");
        String title = getIntent().getStringExtra("ext_title");
        ((TextView) findViewById(R.id.cmgame_sdk_title)).setText(title);
        findViewById(R.id.cmgame_sdk_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gameView = findViewById(R.id.cmgame_sdk_game_view);
        if (scene != null) {
            gameView.loadScene(scene);
        }
    }
}

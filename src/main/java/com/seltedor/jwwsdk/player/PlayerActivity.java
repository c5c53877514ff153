/*
 * Shows one video from a URL handed in by intent: the layout's VideoView gets the "url" extra and
 * starts at once, and the back button finishes the activity.
 */
package com.seltedor.jwwsdk.player;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.seltedor.jwwsdk.R;

/**
 * Plays the playback video given by the "url" extra; the back button closes it.
 */
public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        VideoView videoView = findViewById(R.id.video_view);
        // The intent must carry the "url" extra; it is parsed as given, with no check.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

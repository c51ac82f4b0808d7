/*
 * Plays the video whose path arrives in the launching intent's "video" extra, starting playback at
 * once with a standard MediaController attached; the on-screen back button closes the screen
 * directly, while the system back pauses playback before finishing.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.VideoActivityBinding;

public class VideoActivity extends AppCompatActivity {
    VideoActivityBinding binding;
    String videoPath ;
    Activity activity ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ZanjabApplication.logActivity() ;
        activity=this ;
        // Needs the launching intent to carry extras; getExtras() returns null when there are
        // none, and this line would then throw.
        videoPath = getIntent().getExtras().getString("video");
        binding.videoView.setVideoPath(videoPath);
        binding.videoView.start();
        binding.videoView.setMediaController(new MediaController(activity));
        binding.btnBack.setOnClickListener(v -> closeActivity(v));

    }

    private void closeActivity(View view) {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (binding.videoView != null) {
            binding.videoView.pause();
        }
        super.finish();
    }
}

package com.telnoza.sad.video.status;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen. Its one button opens the video list through CategoryClickListener.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.category_button).setOnClickListener(new CategoryClickListener(this));
    }
}

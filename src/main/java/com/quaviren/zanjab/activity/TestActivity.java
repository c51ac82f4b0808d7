/*
 * Inflates the test layout through its view binding and sets it as the content view; the binding
 * field is the only state the activity keeps.
 */
package com.quaviren.zanjab.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.ActivityTestBinding;

import java.util.ArrayList;

public class TestActivity extends AppCompatActivity {
    ActivityTestBinding binding;

    public TestActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTestBinding.inflate(LayoutInflater.from(TestActivity.this));
        setContentView(binding.getRoot());
    }
}

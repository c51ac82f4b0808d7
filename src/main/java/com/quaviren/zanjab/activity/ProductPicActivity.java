/*
 * Shows a swipeable gallery of images whose URLs arrive as a JSON string in the "galery" extra.
 * onCreate parses that string into imageUrls. setupViewPager then makes one ImageViewerFragment
 * per URL, titled by its 1-based position, and ties the page indicator to the pager. Finally the
 * status bar is turned white.
 */
package com.quaviren.zanjab.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.tabs.FragmentTabs;
import app.ui.tabs.TabPagerAdapter;
import app.ui.viewer.ImageViewerFragment;
import app.ui.binding.ActivityProductPicBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductPicActivity extends AppCompatActivity {

    ActivityProductPicBinding binding;
    List<String> imageUrls;

    /**
     * Sets a white status bar on API 23 and above and does nothing on older versions; it is static
     * and takes the target activity as a parameter.
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Marshmallow
            activity.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Needs imageUrls set first. Titles are 1-based, so three URLs give the titles "1", "2" and
     * "3".
     */
    private void setupViewPager() {
        List<String> pageTitles = new ArrayList<>();
        for (int i = 1; i < imageUrls.size() + 1; i++) {
            pageTitles.add("" + i);
        }

        FragmentTabs builder = new FragmentTabs();
        builder.addFragmentsWithTitles(ImageViewerFragment.class, imageUrls, pageTitles);

        TabPagerAdapter adpter = new TabPagerAdapter(getSupportFragmentManager(), builder);
        binding.productPicPager.setAdapter(adpter);
        binding.productPicPager.fixScrollSpeed();
        binding.springIndicator.setViewPager(binding.productPicPager);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductPicBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // getExtras() must not be null here, so the caller has to start this screen with the
        // galery extra set.
        String galeryJson = getIntent().getExtras().getString("galery");
        imageUrls = ZanjabApplication.parseJsonList(galeryJson);

        ZanjabApplication.logActivity();
        setupViewPager();
        setLightStatusBar(this);
    }

}

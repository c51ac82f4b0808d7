/*
 * Opens a screen that hosts a RealStateListFragment, built with true, in the main_fragment
 * container of its inflated layout. It logs the activity, then swaps the fragment in with no
 * transition animation; it keeps no state besides the view binding.
 */
package com.quaviren.zanjab.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quaviren.zanjab.R;
import com.quaviren.zanjab.utils.ZanjabApplication;

import app.ui.binding.ActivityMyFavoritesBinding;
import app.filter.RealStateListFragment;

public class MyFavoritesActivity extends AppCompatActivity {
    ActivityMyFavoritesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyFavoritesBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        ZanjabApplication.logActivity();

        RealStateListFragment frg = new RealStateListFragment(true);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already held by main_fragment before adding this one.
        ft.replace(R.id.main_fragment, frg);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        ft.commit();

    }

}

/*
 * Hosts a MyTicketFragment in the main_fragment container of its inflated layout, swapping it in
 * with no transition animation. Unlike the favorites screen it logs no activity event, and it
 * keeps no state besides the view binding.
 */
package com.quaviren.zanjab.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.quaviren.zanjab.R;

import app.ui.binding.ActivityMyTicketBinding;
import app.filter.MyTicketFragment;

public class MyTicketActivity extends AppCompatActivity {
    ActivityMyTicketBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyTicketBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Same setup as the favorites screen, but with MyTicketFragment; the true
        // argument is passed to its constructor.
        MyTicketFragment frg = new MyTicketFragment(true);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_fragment, frg);
        ft.setTransition(FragmentTransaction.TRANSIT_NONE);
        // commit schedules the transaction to run later on the main thread; it does not run inside
        // this call.
        ft.commit();

    }

}

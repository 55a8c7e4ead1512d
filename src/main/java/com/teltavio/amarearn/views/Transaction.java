/*
 * Shows the user's withdrawal history as two swipeable tabs, with the pending list first and the
 * paid list second. onCreate sets up the toolbar and attaches a pager adapter whose page count and
 * titles both come from TITLES. It then links the tab strip to the pager and replaces each
 * generated tab with an inflated custom view. Both Up and Back start MainActivity and finish this
 * screen instead of popping the back stack.
 */
package com.teltavio.amarearn.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.teltavio.amarearn.R;
import com.teltavio.amarearn.fragment.PaidFragment;
import com.teltavio.amarearn.fragment.PendingFragment;

/**
 * Withdrawal history in two tabs: pending and paid. Each fragment loads its own list.
 */
public class Transaction extends AppCompatActivity {

    /**
     * The order matters because getItem maps position 0 to PendingFragment and every other
     * position to PaidFragment. Adding a third title would add a third page that is also a
     * PaidFragment.
     */
    private static final String[] TITLES = {"Pending", "Paid"};

    TabLayout tablayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Transaction");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);

        viewPager.setAdapter(new TransactionPagerAdapter(getSupportFragmentManager()));
        tablayout.setupWithViewPager(viewPager);

        // setupWithViewPager makes the tabs, so their custom views are set after it.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                // The view is inflated with no parent, so layout params from the custom layout's
                // root are not applied here; setCustomView attaches it to the tab.
                View tabView = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout_for_transaction, null);
                TextView tab_title = tabView.findViewById(R.id.tab_title);
                // Index i lines up with the adapter position, so the custom title matches
                // getPageTitle for the same tab.
                tab_title.setText(TITLES[i]);
                tab.setCustomView(tabView);
            }
        }
    }

    private static class TransactionPagerAdapter extends FragmentPagerAdapter {

        TransactionPagerAdapter(FragmentManager fm) {
            // With this behaviour only the visible tab's fragment reaches RESUMED, and the
            // off-screen one stays at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The FragmentManager calls this only when it has no fragment for the position yet.
            // Each call builds a new instance, so list state lives in the fragments and not in the
            // adapter.
            return position == 0 ? new PendingFragment() : new PaidFragment();
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Starts a new MainActivity instead of navigating up. finish then drops this screen,
            // so Back from the main screen does not return here.
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        // Reached for the home item too, so the superclass result is returned in every case.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default finish-and-return is replaced by this
        // explicit jump to MainActivity.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}

/*
 * Hosts the two mail tabs in a ViewPager linked to a TabLayout, with page 0 as the inbox and page
 * 1 as the outbox.
 */
package com.shop.welcome.fragments.messages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.shop.welcome.R;

/**
 * The Inbox and Outbox tabs.
 */
public class MessageFragment extends Fragment {
    @BindView(R.id.message_viewpager)
    ViewPager viewPager;
    @BindView(R.id.message_tabs)
    TabLayout tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so the list
        // reload in MailListFragment.onResume runs for the tab being shown, including when the
        // user switches tabs.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Called by the pager when it needs a page instance; any position other than 0
                // yields the outbox, which fits a count of 2.
                return position == 0 ? new InboxFragment() : new OutboxFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Inbox" : "Outbox";
            }
        });
        // Once the pager is linked, the tab titles come from getPageTitle.
        tabs.setupWithViewPager(viewPager);
        return view;
    }
}

package com.shop.welcome.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.shop.welcome.R;

/**
 * The "Friends Club" tile's page. Nothing in the app or its server calls says what the club holds, so it shows its name.
 */
public class FriendsClubFragments extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_friends_club, container, false);
    }
}

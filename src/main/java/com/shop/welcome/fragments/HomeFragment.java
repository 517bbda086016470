package com.shop.welcome.fragments;

/**
 * The "Company" tile's page: the company information of AboutCompanyFragment (whose log tag is still "HOME").
 */
public class HomeFragment extends AboutCompanyFragment {
}

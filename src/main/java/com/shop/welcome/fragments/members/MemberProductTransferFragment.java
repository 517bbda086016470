package com.shop.welcome.fragments.members;

/**
 * Product Transfer: sends product (shopping) balance to another member; the Send Money form on that balance alone.
 */
public class MemberProductTransferFragment extends FundTransferFragment {

    public MemberProductTransferFragment() {
        type = "shopping";
    }
}

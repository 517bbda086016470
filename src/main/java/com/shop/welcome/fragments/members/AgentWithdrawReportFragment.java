package com.shop.welcome.fragments.members;

import com.shop.welcome.fragments.AcceptedWithdrawFragment;

/**
 * The agent cash-out records with their status (api/agent_withdraw_accepts.php), the screen of
 * AcceptedWithdrawFragment.
 */
public class AgentWithdrawReportFragment extends AcceptedWithdrawFragment {
}

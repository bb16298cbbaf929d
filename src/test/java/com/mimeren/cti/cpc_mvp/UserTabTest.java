/*
 * Builds a verified user with one approved loan through HomeTest.verified and the admin endpoints,
 * then opens the home screen's user tab. The tab must show the account name, phone number, order
 * count and amount owed. After the loan is marked paid, a pull-to-refresh must bring the count and
 * the amount to zero. Finally each of three rows must start its own screen, in order.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_customer.CustomerActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.HomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_home.fragment.UserFragment;
import com.mimeren.cti.cpc_mvp.cpc_loan.LoanListActivity;
import com.mimeren.cti.cpc_mvp.cpc_setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import unnamed.AmountFormatter;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    @Test
    public void userTabShowsTheAccountRefreshesAndOpensItsLinks() {
        String mobile = "0812400201";
        String uuid = HomeTest.verified(mobile, 4);
        String applyUrl = TestBackend.post("loan/apply", "bankCardNumber=1234567890", uuid).get("applyUrl").getAsString();
        // The applyId is whatever follows applyId= in the returned URL. A URL without that part
        // makes the index 1 lookup throw.
        String applyId = applyUrl.split("applyId=")[1];
        JsonObject loan = TestBackend.post("admin/loan", "applyId=" + applyId + "&action=approve", null);
        // The expected total is the unpaid amount formatted with no decimals, with commas turned
        // into dots to match the screen. For example, 1,150,000 becomes 1.150.000.
        String total = AmountFormatter.format(new BigDecimal(loan.get("unpaid").getAsString()), 0).replace(",", ".");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.click(home.findViewById(R.id.tv_tab_user));
        UserFragment user = home.userFragment;
        // The order count is awaited because it appears only once the tab's request answers.
        TestBackend.await(() -> "(1 Pesanan)".contentEquals(user.tv_user_order.getText()));
        assertEquals("Budi Santoso", user.tv_userName.getText().toString());
        assertEquals(mobile, user.tv_userPhone.getText().toString());
        assertEquals(total, user.tv_user_money.getText().toString());

        // the loan is paid: pull to refresh shows nothing left to repay
        TestBackend.post("admin/loan", "applyId=" + applyId + "&action=paid", null);
        user.sml_view.autoRefresh(0);
        // Both conditions are required, so the test waits for the new count and for the refresh to
        // have ended.
        TestBackend.await(() -> "(0 Pesanan)".contentEquals(user.tv_user_order.getText()) && !user.sml_view.isRefreshing());
        assertEquals("0", user.tv_user_money.getText().toString());

        int[] links = {R.id.cl_about, R.id.cl_customer, R.id.cl_history};
        Class<?>[] screens = {SettingActivity.class, CustomerActivity.class, LoanListActivity.class};
        // links and screens pair by index, and each click is checked against the next started
        // intent.
        for (int i = 0; i < links.length; i++) {
            TestBackend.click(user.getView().findViewById(links[i]));
            assertEquals(screens[i].getName(), TestBackend.awaitStarted().getComponent().getClassName());
        }
    }
}

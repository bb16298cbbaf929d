package com.mimeren.cti.cpc_mvp.cpc_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_loan.details.LoanDetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class LoanListTest {

    /** The rows of the page shown, once the last load has answered and the page is laid out. */
    static List<View> rows(LoanListActivity list) {
        TestBackend.await(() -> !list.loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView page = list.tabRecyclerViews.get(list.vp_loan.getCurrentItem());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i).findViewById(R.id.tv_state) != null) {
                rows.add(page.getChildAt(i));
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static List<String> states(LoanListActivity list) {
        List<String> states = new ArrayList<>();
        for (View row : rows(list)) {
            states.add(text(row, R.id.tv_state));
        }
        return states;
    }

    /** A finger dragging the pager one page to the left. */
    static void swipeLeft(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float[] xs = {pager.getWidth() - 5, pager.getWidth() / 2f, 5};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, actions[i], xs[Math.min(i, 2)], y, 0));
        }
    }

    @Test
    public void tabsSwipesAndRefreshReloadTheShownTab() {
        String[] ids = TestBackend.loanUser("0811600001", "", "approve", "overdue", "paid", "reject");
        LoanListActivity list = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        assertEquals(Arrays.asList("Ditolak", "Sudah Dikembalikan", "Sudah Telat", "Dalam Pengembalian", "Dalam Pemeriksaan"), states(list));
        View row = rows(list).get(3);
        assertEquals("Dana Cepat", text(row, R.id.tv_loanName));
        assertEquals("Rp 1.000.000", text(row, R.id.tv_money_cycle));
        assertTrue(text(row, R.id.tv_loan_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        TestBackend.await(() -> ((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() instanceof GlideDrawable);

        swipeLeft(list.vp_loan);
        assertEquals(1, list.currentTab);
        assertEquals(Arrays.asList("Dalam Pemeriksaan"), states(list));
        list.tv_loan_repay.performClick();
        assertEquals(Arrays.asList("Dalam Pengembalian"), states(list));

        TestBackend.post("admin/loan", "applyId=" + ids[0] + "&action=approve", null);
        list.sml_view.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("Dalam Pengembalian", "Dalam Pengembalian"), states(list));

        rows(list).get(0).performClick();
        Intent details = TestBackend.awaitStarted();
        assertEquals(LoanDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(ids[1], details.getStringExtra("applyId"));
    }

    /** Every status the adapter lists: its text, colour and row click, and the tab that lists it. */
    @Test
    public void eachStatusHasItsTextColourClickAndTab() {
        String[] codes = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        String[] ids = TestBackend.loanUser("0811600002", Collections.nCopies(11, "").toArray(new String[0]));
        for (int i = 0; i < codes.length; i++) {
            TestBackend.post("admin/status", "applyId=" + ids[i] + "&status=" + codes[i], null);
        }
        LoanListActivity list = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        List<View> rows = rows(list);
        assertEquals(11, rows.size());
        for (int i = 0; i < 11; i++) {
            String code = codes[10 - i]; // newest first
            View row = rows.get(i);
            TextView state = row.findViewById(R.id.tv_state);
            String[] expected = code.equals("7") ? new String[]{"Dalam Pengembalian", "state_repay"}
                    : code.equals("8") ? new String[]{"Sudah Dikembalikan", "state_paid"}
                    : code.equals("9") ? new String[]{"Sudah Telat", "state_over"}
                    : Arrays.asList("2", "4", "10").contains(code) ? new String[]{"Ditolak", "state_reject"} : new String[]{"Dalam Pemeriksaan", "state_check"};
            assertEquals(code, expected[0], state.getText().toString());
            int colour = list.getResources().getIdentifier(expected[1], "color", list.getPackageName());
            assertEquals(code, list.getResources().getColor(colour), state.getCurrentTextColor());
            assertEquals(code, "789".contains(code), row.hasOnClickListeners());
            if (row.hasOnClickListeners()) {
                row.performClick();
                assertEquals(ids[10 - i], TestBackend.awaitStarted().getStringExtra("applyId"));
            }
        }
        TextView[] tabs = {list.tv_loan_all, list.tv_loan_check, list.tv_loan_repay, list.tv_loan_over, list.tv_loan_out};
        String[][] shown = {{}, {"Dalam Pemeriksaan", "5"}, {"Dalam Pengembalian", "1"}, {"Sudah Telat", "1"}, {"Ditolak", "3"}};
        for (int tab = 1; tab < 5; tab++) {
            tabs[tab].performClick();
            List<String> states = states(list);
            assertEquals(LoanListActivity.TAB_TITLES[tab], Integer.parseInt(shown[tab][1]), states.size());
            assertTrue(states.stream().allMatch(shown[tab][0]::equals));
        }
    }

    /** A repaid loan's button asks for a repeat loan; only a confirmed one reloads the list. */
    @Test
    public void paidLoanButtonAsksForARepeatLoan() {
        String[] ids = TestBackend.loanUser("0811600003", "paid", "");
        String confirmKey = AppState.confirmKey;
        LoanListActivity list = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        List<View> rows = rows(list);
        assertEquals(View.GONE, rows.get(0).findViewById(R.id.btn_next).getVisibility());
        View repeat = rows.get(1).findViewById(R.id.btn_next);
        assertEquals(View.VISIBLE, repeat.getVisibility());
        assertEquals("Pinjam Satu Lagi", ((TextView) repeat).getText().toString());

        TestBackend.post("admin/loan", "applyId=" + ids[1] + "&action=approve", null);
        AppState.confirmKey = "CK-not-this-user";
        repeat.performClick();
        assertEquals(Arrays.asList("Dalam Pemeriksaan", "Sudah Dikembalikan"), states(list));

        AppState.confirmKey = confirmKey;
        repeat.performClick();
        assertEquals(Arrays.asList("Dalam Pemeriksaan", "Dalam Pengembalian", "Sudah Dikembalikan"), states(list));
        assertEquals(View.GONE, rows(list).get(2).findViewById(R.id.btn_next).getVisibility());
    }
}

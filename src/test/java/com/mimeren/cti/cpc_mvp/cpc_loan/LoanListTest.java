/*
 * Tests the loan list screen: tabs backed by a ViewPager with one RecyclerView per page, status
 * text and colour for each status code, row clicks that open details, and the repeat-loan button
 * on a repaid loan. rows waits for the loading dialog to close, runs 100 ms of main-looper time,
 * then reads the current page's children minus the footer. states maps those rows to their status
 * text. The h5000dp qualifier makes the screen tall enough that every loan is laid out as a child,
 * so reads by index see them all.
 */
package com.mimeren.cti.cpc_mvp.cpc_loan;

import static com.mimeren.cti.cpc_mvp.cpc_loan.LoanDetailsTest.s;
import static com.mimeren.cti.cpc_mvp.cpc_loan.LoanDetailsTest.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class LoanListTest {

    /** The shown page's rows, once the last load has answered. */
    static List<View> rows(LoanListActivity list) {
        // The loading dialog closing marks the end of the last load.
        TestBackend.await(() -> !list.loadingDialog.isShowing());
        // Running posted main-looper tasks 100 ms ahead lets the new rows be laid out before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView page = list.tabRecyclerViews.get(list.vp_loan.getCurrentItem());
        List<View> rows = new ArrayList<>();
        // The last child is the footer and is skipped. A page with no children yields an empty
        // list.
        for (int i = 0; i < page.getChildCount() - 1; i++) { // the last is the footer
            rows.add(page.getChildAt(i));
        }
        return rows;
    }

    static List<String> states(LoanListActivity list) {
        List<String> states = new ArrayList<>();
        rows(list).forEach(row -> states.add(text(row, R.id.tv_state)));
        return states;
    }

    @Test
    public void tabsSwipesAndRefreshReloadTheShownTab() {
        // Five loans are made, the first with no action. The all-loans list at index 0 shows them
        // newest first, so the expected order reverses their creation.
        String[] ids = TestBackend.loanUser("0811600001", "", "approve", "overdue", "paid", "reject");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoanListActivity.class).putExtra("index", 0);
        ActivityController<LoanListActivity> controller = Robolectric.buildActivity(LoanListActivity.class, intent).setup();
        LoanListActivity list = controller.get();
        assertEquals(asList("Ditolak", "Sudah Dikembalikan", "Sudah Telat", "Dalam Pengembalian", "Dalam Pemeriksaan"), states(list));
        // Row 3 is the approved loan, the second created.
        View row = rows(list).get(3);
        assertEquals("Dana Cepat", text(row, R.id.tv_loanName));
        assertEquals("Rp 1.000.000", text(row, R.id.tv_money_cycle));
        assertTrue(text(row, R.id.tv_loan_date).matches("\\d{4}-\\d\\d-\\d\\d [\\d:]{8}"));
        // the icon is handed to Glide (its request sits in the view's tag; the picture arrives on Glide's threads)
        assertTrue(row.findViewById(R.id.iv_icon).getTag() instanceof Request);

        // a finger dragging the pager one page to the left
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Events come at 0, 20, 40 and 60 ms. x goes from width minus 5, to two thirds of the
            // width minus 5, then one third minus 5, and stays there for ACTION_UP because min
            // caps the factor at 2. The leftward drag over two thirds of the width moves the pager
            // to page 1.
            list.vp_loan.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, actions[i], list.vp_loan.getWidth() * (3 - Math.min(i, 2)) / 3f - 5, 100, 0));
        }
        assertEquals(1, list.currentTab);
        assertEquals(asList("Dalam Pemeriksaan"), states(list));
        // The repay tab is page 2 and lists only the approved loan.
        list.tv_loan_repay.performClick();
        assertEquals(asList("Dalam Pengembalian"), states(list));
        assertEquals(2, list.vp_loan.getCurrentItem());
        // leaving and coming back keeps the user's tab, not the intent's; its load answers before
        // the loan changes, so that only the refresh's load can end the refresh
        controller.pause().resume();
        assertEquals(2, list.currentTab);
        assertEquals(asList("Dalam Pengembalian"), states(list));

        // Approving the first loan, created with no action, makes it repayable. The refresh is
        // then given 1 s of looper time, after which the repay tab lists two loans.
        TestBackend.post("admin/loan", "applyId=" + ids[0] + "&action=approve", null);
        list.sml_view.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(asList("Dalam Pengembalian", "Dalam Pengembalian"), states(list));

        // ids[1] was created after ids[0], so with newest first it heads the repay tab and its
        // click starts details for it.
        rows(list).get(0).performClick();
        assertEquals(ids[1], TestBackend.awaitStarted().getStringExtra("applyId"));
    }

    /** Every status the adapter lists: its text, colour and row click, and the tab that lists it. */
    @Test
    public void eachStatusHasItsTextColourClickAndTab() {
        // Eleven loans are created without an action, then each is given one status code from 0 to
        // 10.
        String[] ids = TestBackend.loanUser("0811600002", Collections.nCopies(11, "").toArray(new String[0]));
        for (int code = 0; code < 11; code++) {
            TestBackend.post("admin/status", "applyId=" + ids[code] + "&status=" + code, null);
        }
        LoanListActivity list = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        List<View> rows = rows(list);
        String[] texts = {"Dalam Pemeriksaan", "Dalam Pengembalian", "Sudah Dikembalikan", "Sudah Telat", "Ditolak"};
        int[] colours = {R.color.state_check, R.color.state_repay, R.color.state_paid, R.color.state_over, R.color.state_reject};
        // kinds maps a status code to an index in texts and colours. For example, code 2 gives 4
        // (Ditolak) and code 8 gives 2 (Sudah Dikembalikan).
        int[] kinds = {0, 0, 4, 0, 4, 0, 0, 1, 2, 3, 4}; // by status code
        for (int code = 0; code < 11; code++) {
            // Newest first: the code 10 loan is row 0 and the code 0 loan is row 10.
            View row = rows.get(10 - code); // newest first
            TextView state = row.findViewById(R.id.tv_state);
            assertEquals(texts[kinds[code]], s(state));
            assertEquals(list.getColor(colours[kinds[code]]), state.getCurrentTextColor());
            // Only codes 7 to 9, which map to repay, paid and overdue, have a row click listener.
            assertEquals(code >= 7 && code <= 9, row.hasOnClickListeners());
            if (row.hasOnClickListeners()) {
                row.performClick();
                assertEquals(ids[code], TestBackend.awaitStarted().getStringExtra("applyId"));
            }
        }
        View[] tabs = {list.tv_loan_check, list.tv_loan_repay, list.tv_loan_over, list.tv_loan_out};
        int[] tabKinds = {0, 1, 3, 4};
        // The counts follow from kinds. Kind 0 covers codes 0, 1, 3, 5 and 6, giving 5; kind 1 is
        // code 7 and kind 3 is code 9, giving 1 each; kind 4 covers codes 2, 4 and 10, giving 3.
        // The paid kind has no tab here.
        int[] counts = {5, 1, 1, 3};
        for (int tab = 0; tab < 4; tab++) {
            tabs[tab].performClick();
            assertEquals(Collections.nCopies(counts[tab], texts[tabKinds[tab]]), states(list));
        }
    }

    /** A repaid loan's button asks for a repeat loan; only a confirmed one reloads the list. */
    @Test
    public void paidLoanButtonAsksForARepeatLoan() {
        // With newest first, row 0 is the loan created with no action and row 1 the paid loan, the
        // only row that shows the repeat button.
        String[] ids = TestBackend.loanUser("0811600003", "paid", "");
        String confirmKey = AppState.confirmKey;
        LoanListActivity list = Robolectric.buildActivity(LoanListActivity.class).setup().get();
        List<View> rows = rows(list);
        View repeat = rows.get(1).findViewById(R.id.btn_next);
        assertTrue(repeat.isShown() && !rows.get(0).findViewById(R.id.btn_next).isShown());
        assertEquals("Pinjam Satu Lagi", text(rows.get(1), R.id.btn_next));

        // The second loan is approved in the backend before the click. Because the list still
        // shows it under review after a click with a wrong confirmKey, that click did not reload.
        TestBackend.post("admin/loan", "applyId=" + ids[1] + "&action=approve", null);
        AppState.confirmKey = "CK-not-this-user";
        repeat.performClick();
        assertEquals(asList("Dalam Pemeriksaan", "Sudah Dikembalikan"), states(list));

        // With the real key the click adds a third loan on top under review. The reload also shows
        // the approved loan as repayable, and the paid loan stays last.
        AppState.confirmKey = confirmKey;
        repeat.performClick();
        assertEquals(asList("Dalam Pemeriksaan", "Dalam Pengembalian", "Sudah Dikembalikan"), states(list));
        // Once the repeat loan exists, the paid row no longer shows its button.
        assertFalse(rows(list).get(2).findViewById(R.id.btn_next).isShown());
    }
}

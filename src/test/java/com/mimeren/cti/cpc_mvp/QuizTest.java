/*
 * Walks the quiz path the splash screen takes when the backend's page type is B. Splash opens
 * FakeHomeActivity with notices, and its button opens FakeExamActivity with three questions. Every
 * question must be answered before FakeResultActivity shows a limit, and the result's button
 * returns to a home whose button label and notices have changed. answer scrolls the list to a
 * question, runs the main looper so that position has a bound holder, then clicks radio2 on it.
 * The adapter must keep each answer by position, which the rebinding check exercises.
 */
package com.mimeren.cti.cpc_mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mimeren.cti.R;
import com.mimeren.cti.TestBackend;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeExamActivity;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeExamAdapter;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeHomeActivity;
import com.mimeren.cti.cpc_mvp.cpc_fake.FakeResultActivity;
import com.mimeren.cti.cpc_mvp.cpc_splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void quizFromTheSplashToTheLimitAndBack() {
        TestBackend.reset();
        TestBackend.post("admin/pageType", "type=B", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Home is built from the intent splash started, so it receives the exam data splash put in
        // it.
        FakeHomeActivity home = Robolectric.buildActivity(FakeHomeActivity.class, TestBackend.awaitStarted()).setup().get();
        String notices = home.tv_notify.getText().toString();
        // The notices must carry both masked entries and must not carry the Pemeliharaan text. The
        // notices string is the assertion message, so a failure prints it.
        assertTrue(notices, notices.contains("0812****3456,limit naik 2.000.000") && notices.contains("0821****7788"));
        assertFalse(notices, notices.contains("Pemeliharaan"));
        assertEquals("Segera Evaluasi", home.bt_next.getText().toString());

        home.bt_next.performClick();
        FakeExamActivity exam = Robolectric.buildActivity(FakeExamActivity.class, TestBackend.awaitStarted()).setup().get();
        assertEquals(3, exam.rv_exam.getAdapter().getItemCount());
        answer(exam, 0);
        answer(exam, 1);
        // a holder rebound to an unanswered question shows no answer, and its own again when rebound back
        FakeExamAdapter.MyViewHolder holder = (FakeExamAdapter.MyViewHolder) exam.rv_exam.findViewHolderForAdapterPosition(1);
        ((FakeExamAdapter) exam.rv_exam.getAdapter()).onBindViewHolder(holder, 2);
        // getCheckedRadioButtonId returns -1 when no button in the group is checked, so rebinding
        // to unanswered question 2 must clear the holder's choice.
        assertEquals(-1, holder.rg_main.getCheckedRadioButtonId());
        ((FakeExamAdapter) exam.rv_exam.getAdapter()).onBindViewHolder(holder, 1);
        assertEquals(R.id.radio2, holder.rg_main.getCheckedRadioButtonId());
        // Question 2 is still unanswered here, so next must show the toast instead of moving on.
        exam.findViewById(R.id.nextButton).performClick();
        assertEquals("Harap selesaikan semua pertanyaan untuk mendapatkan batas pinjaman!", ShadowToast.getTextOfLatestToast());

        answer(exam, 2);
        exam.findViewById(R.id.nextButton).performClick();
        // Nothing has been started yet right after the click, but awaitStarted then yields the
        // result screen, so the start happens after the click returns.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent resultIntent = TestBackend.awaitStarted();
        assertEquals(FakeResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        FakeResultActivity result = Robolectric.buildActivity(FakeResultActivity.class, resultIntent).setup().get();
        String limit = result.textView53.getText().toString();
        // The pattern accepts whole millions from 15.000.000 to 24.000.000 with dot grouping. For
        // example, 18.000.000 matches while 25.000.000 and 9.000.000 do not.
        assertTrue(limit, limit.matches("(1[5-9]|2[0-4])\\.000\\.000"));

        result.findViewById(R.id.resultNextButton).performClick();
        FakeHomeActivity again = Robolectric.buildActivity(FakeHomeActivity.class, TestBackend.awaitStarted()).setup().get();
        // On the second visit the button reads Test Ulang, and a new notice entry must appear,
        // which is awaited because it arrives later.
        assertEquals("Test Ulang", again.bt_next.getText().toString());
        TestBackend.await(() -> again.tv_notify.getText().toString().contains("0857****1122,limit naik 3.500.000"));
    }

    static void answer(FakeExamActivity exam, int question) {
        exam.rv_exam.scrollToPosition(question);
        // Without the idle the RecyclerView has not laid out the scrolled position, and
        // findViewHolderForAdapterPosition would return null before the cast.
        shadowOf(Looper.getMainLooper()).idle();
        ((FakeExamAdapter.MyViewHolder) exam.rv_exam.findViewHolderForAdapterPosition(question)).radio2.performClick();
    }
}

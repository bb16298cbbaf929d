/*
 * Result screen. It shows a random figure, and its button opens FakeHomeActivity with onBack set
 * to true, which changes that screen's button label.
 */
package com.mimeren.cti.cpc_mvp.cpc_fake;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mimeren.cti.R;
import com.mimeren.cti.cpc_base.BaseActivity;

import java.util.Random;

public class FakeResultActivity extends BaseActivity {

    @BindView(R.id.textView53)
    public TextView textView53;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fake_result;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Random r = new Random();
        // nextInt(10) gives 0 to 9, so the figure is 15 to 24. For example, 7 gives 22, displayed
        // as "22.000.000".
        int ranNum = r.nextInt(10) + 15;
        textView53.setText(ranNum + ".000.000");
    }

    @OnClick(R.id.resultNextButton)
    public void nextClick(View v) {
        Intent intent = new Intent(this, FakeHomeActivity.class);
        intent.putExtra("onBack", true);
        // This activity is not finished, so it stays on the back stack under the new
        // FakeHomeActivity.
        startActivity(intent);
    }
}

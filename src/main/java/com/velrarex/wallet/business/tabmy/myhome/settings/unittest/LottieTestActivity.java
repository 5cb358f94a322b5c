/*
 * Test screen that shows a text in which a dashed-underline span covers the energy part, with
 * touches on the text routed through the link movement method.
 */
package com.velrarex.wallet.business.tabmy.myhome.settings.unittest;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.tabassets.confirm.fg.component.UnderDashLineSpan;
import com.velrarex.wallet.config.TronConfig;
import com.velrarex.wallet.utils.NoDoubleClickListener;

public class LottieTestActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
    @BindView(R.id.tv_under_line)
    TextView underLine;
    @BindView(R.id.start)
    Button   start;

    @Override
    protected void setLayout() {
        setView(R.layout.ac_lottie_test, 1);
        setHeaderBar("LottieAnimation");
    }

    @Override
    protected void processData() {
        start.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
            }
        });
        // LinkMovementMethod routes touches on the text to any clickable spans it contains.
        underLine.setMovementMethod(LinkMovementMethod.getInstance());
        // The text has 33 characters: "1234 Bandwidth" fills 0-13, " + " fills 14-16 and "
        // 12345678 Energy" fills 17-32.
        SpannableString s = new SpannableString("1234 Bandwidth" + " + " + " 12345678 Energy");
        // The span runs from 16 up to 33 exclusive, which is the space at 16 plus all of "
        // 12345678 Energy". INCLUSIVE_EXCLUSIVE means text inserted at 16 would join the span and
        // text inserted at 33 would not.
        s.setSpan(new UnderDashLineSpan(TronConfig.HTML_TO_ENERGY_PENALTY_DETAIL), 16, 33,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        underLine.setText(s);
    }

}

/*
 * Every entry click goes to onViewClicked. It either flips between the bottom create/import bar
 * and the list of other ways, or calls toAgreement with one GO_ code. The agreement screen
 * receives that code in the "go" extra. IntroAdapter fills the intro pager, and the page callback
 * recolours the three dots so that only the current page's dot is blue.
 */
package com.velrarex.wallet.business.welcome;

import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.business.create.creatimport.UserPrivacyAgreementActivity;

/**
 * The welcome screen of an app with no wallet: an intro pager with three dots, create and import,
 * and behind the switch the other ways to add a wallet. Each of them passes the user agreement
 * first, told which way follows.
 */
public class EmptyWalletActivity extends BaseActivity<EmptyPresenter, EmptyModel> {
  /**
   * Codes for the way chosen, 1 to 7 and each distinct, sent to the agreement screen as the "go"
   * extra.
   */
  public static final int GO_CREATE = 1;
  public static final int GO_IMPORT = 2;
  public static final int GO_SAMSUNG = 3;
  public static final int GO_MIGRATE = 4;
  public static final int GO_OBSERVATION = 5;
  public static final int GO_LEDGER = 6;
  public static final int GO_COLD = 7;

  @BindView(R.id.rl_switch)
  RelativeLayout rlSwitch;
  @BindView(R.id.tv_switch)
  TextView tvSwitch;
  @BindView(R.id.vp_content)
  ViewPager2 vpContent;
  @BindView(R.id.tv_create)
  TextView tvCreate;
  @BindView(R.id.tv_import)
  TextView tvImport;
  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.rl_content)
  RelativeLayout rlContent;
  @BindView(R.id.hand_bg)
  ImageView ivHandBg;
  @BindView(R.id.iv_indicator)
  RelativeLayout rlIndicator;
  @BindView(R.id.indicator_1)
  TextView tvIndicator1;
  @BindView(R.id.indicator_2)
  TextView tvIndicator2;
  @BindView(R.id.indicator_3)
  TextView tvIndicator3;
  @BindView(R.id.rl_create)
  RelativeLayout rlCreate;
  @BindView(R.id.rl_import)
  RelativeLayout rlImport;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.tv_import_samsung)
  TextView mImportSamsungView;
  @BindView(R.id.ll_others)
  LinearLayout llOthers;
  @BindView(R.id.tv_import_migrate)
  View migrateView;
  @BindView(R.id.tv_observation)
  TextView tvObservation;
  @BindView(R.id.tv_ledger)
  TextView tvLedger;
  @BindView(R.id.tv_cold)
  TextView tvColdWallet;
  @BindView(R.id.rl_samsung_import)
  View rlSamsung;
  @BindView(R.id.rl_cold)
  View coldView;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_welcome_emptywallet, 0);
  }

  @Override
  protected void processData() {
    // The Samsung entry shows only when Build.MANUFACTURER equals "samsung", ignoring case.
    rlSamsung.setVisibility("samsung".equalsIgnoreCase(Build.MANUFACTURER) ? View.VISIBLE : View.GONE);
    // The migrate view's listener is attached in code and goes to the same onViewClicked
    // dispatcher.
    migrateView.setOnClickListener(this::onViewClicked);
    vpContent.setAdapter(new IntroAdapter());
    vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        // Dot i belongs to page i; the three dots match the three rows of IntroAdapter.PAGES.
        TextView[] dots = {tvIndicator1, tvIndicator2, tvIndicator3};
        for (int i = 0; i < dots.length; i++) {
          dots[i].setBackgroundResource(i == position ? R.color.views_blue : R.color.views_dot_off);
        }
      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_switch:
        // The first click shows the other ways, hides the bottom bar and changes the label to
        // "back"; the next click reverses all three.
        boolean showOthers = llOthers.getVisibility() != View.VISIBLE;
        llOthers.setVisibility(showOthers ? View.VISIBLE : View.GONE);
        rlBottom.setVisibility(showOthers ? View.GONE : View.VISIBLE);
        tvSwitch.setText(showOthers ? R.string.welcome_back : R.string.welcome_others);
        break;
      case R.id.tv_create:
        toAgreement(GO_CREATE);
        break;
      case R.id.tv_import:
        toAgreement(GO_IMPORT);
        break;
      case R.id.tv_import_samsung:
        toAgreement(GO_SAMSUNG);
        break;
      case R.id.tv_import_migrate:
        toAgreement(GO_MIGRATE);
        break;
      case R.id.tv_observation:
        toAgreement(GO_OBSERVATION);
        break;
      case R.id.tv_ledger:
        toAgreement(GO_LEDGER);
        break;
      case R.id.tv_cold_wallet:
        toAgreement(GO_COLD);
        break;
      default:
        break;
    }
  }

  private void toAgreement(int go) {
    Intent intent = new Intent(this, UserPrivacyAgreementActivity.class);
    // The code rides in the "go" extra, and the base class's go() starts the agreement screen.
    intent.putExtra("go", go);
    go(intent);
  }

  /**
   * The three intro pages: the guide's titles over their inner titles.
   */
  private static class IntroAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One row per page, holding the title and the inner title; the row count is the page count.
     */
    private static final int[][] PAGES = {{R.string.guide1, R.string.guide2},
        {R.string.guide3, R.string.guide4}, {R.string.guide5, R.string.guide6}};

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      TextView page = new TextView(parent.getContext());
      // ViewPager2 needs its pages to fill the whole pager, so the page must be MATCH_PARENT both
      // ways.
      page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      page.setGravity(Gravity.CENTER);
      // setTextSize(float) reads the value as sp.
      page.setTextSize(18);
      return new RecyclerView.ViewHolder(page) {
      };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      TextView page = (TextView) holder.itemView;
      // The title, a blank line, then the inner title.
      page.setText(page.getContext().getString(PAGES[position][0]) + "\n\n"
          + page.getContext().getString(PAGES[position][1]));
    }

    @Override
    public int getItemCount() {
      return PAGES.length;
    }
  }
}

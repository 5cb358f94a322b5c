package com.velrarex.wallet.business.welcome;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseActivity;
import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.user.GuideViewPagerAdapter;
import com.velrarex.wallet.business.reminder.BaseReminder;
import com.velrarex.wallet.business.reminder.RootCheckerReminder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows three guide pages in a ViewPager2, with no presenter or model logic.
 */
public class GuideActivity extends BaseActivity<EmptyPresenter, EmptyModel> {

  @BindView(R.id.vp_guide)
  ViewPager2 vpGuide;

  private List<BaseFragment> dataList;

  /**
   * The resource arrays are public and filled in processData, so pages can only read them after
   * that point; marks holds two entries while the others hold three.
   */
  public int[] pictures;
  public int[] marks;
  public int[] resTitle;
  public int[] resInnerTitle;
  private GuideViewPagerAdapter viewPagerAdapter;

  @Override
  protected void setLayout() {
    setView(R.layout.ac_guide, 0);
  }

  @Override
  protected void processData() {
    pictures = new int[]{R.mipmap.pic1, R.mipmap.pic2, R.mipmap.pic3};
    marks = new int[]{R.mipmap.round1, R.mipmap.round2};
    resTitle = new int[]{R.string.guide1, R.string.guide3, R.string.guide5};
    resInnerTitle = new int[]{R.string.guide2, R.string.guide4, R.string.guide6};
    dataList = new ArrayList<>();
    // Three separate instances are needed; the same fragment instance cannot be used for more than
    // one page.
    SimpleGuideFragment simpleGuideFragment1 = SimpleGuideFragment.getInstance();
    SimpleGuideFragment simpleGuideFragment2 = SimpleGuideFragment.getInstance();
    SimpleGuideFragment simpleGuideFragment3 = SimpleGuideFragment.getInstance();
    dataList.add(simpleGuideFragment1);
    dataList.add(simpleGuideFragment2);
    dataList.add(simpleGuideFragment3);
    // The page count comes from dataList, so the three pages match the three entries in pictures,
    // resTitle and resInnerTitle.
    viewPagerAdapter = new GuideViewPagerAdapter(this, dataList);
    vpGuide.setAdapter(viewPagerAdapter);
    BaseReminder.run(this, new RootCheckerReminder());
  }
}

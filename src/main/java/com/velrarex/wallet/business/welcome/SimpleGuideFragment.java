/*
 * Shows one guide page by reading the picture, title and inner title from the hosting
 * GuideActivity's arrays at the index stored in the fragment arguments. It then builds a row of
 * marks, one per picture. If setPosition is never called, the arguments are null and position 0 is
 * shown.
 */
package com.velrarex.wallet.business.welcome;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarex.tron_base.frame.base.BaseFragment;
import com.velrarex.tron_base.frame.base.EmptyModel;
import com.velrarex.tron_base.frame.base.EmptyPresenter;
import com.velrarex.wallet.R;

/**
 * One guide page: its picture, title and inner title from GuideActivity's arrays by its position,
 * and a mark for each page with its own one highlighted.
 */
public class SimpleGuideFragment extends BaseFragment<EmptyPresenter, EmptyModel> {
  /**
   * Argument key under which setPosition stores the page index.
   */
  private static final String POSITION = "position";

  @BindView(R.id.iv_guide)
  ImageView ivGuide;
  @BindView(R.id.tv_guide_title)
  TextView tvGuideTitle;
  @BindView(R.id.tv_guide_inner_title)
  TextView tvGuideInnerTitle;
  @BindView(R.id.ll_marks)
  LinearLayout llMarks;

  public static SimpleGuideFragment getInstance() {
    return new SimpleGuideFragment();
  }

  /**
   * Stores the index in a fresh Bundle, which replaces any arguments set earlier.
   */
  public void setPosition(int position) {
    Bundle args = new Bundle();
    args.putInt(POSITION, position);
    setArguments(args);
  }

  @Override
  protected int setLayout() {
    return R.layout.fg_simple_guide;
  }

  @Override
  protected void processData() {
    // The cast assumes the host is a GuideActivity, and position must be a valid index into its
    // pictures, resTitle and resInnerTitle arrays.
    GuideActivity activity = (GuideActivity) getActivity();
    int position = getArguments() == null ? 0 : getArguments().getInt(POSITION);
    ivGuide.setImageResource(activity.pictures[position]);
    tvGuideTitle.setText(activity.resTitle[position]);
    tvGuideInnerTitle.setText(activity.resInnerTitle[position]);
    // One mark per picture, using marks[0] for this page and marks[1] for the rest; for example,
    // position 1 of 3 pages gives unselected, selected, unselected.
    for (int i = 0; i < activity.pictures.length; i++) {
      ImageView mark = new ImageView(getActivity());
      mark.setImageResource(i == position ? activity.marks[0] : activity.marks[1]);
      llMarks.addView(mark);
    }
  }
}

/*
 * Checks the hot grid, recommended-pages and search adapters by showing each in a RecyclerView set
 * as a plain activity's content, with beans parsed by Gson from generated JSON. The hot grid caps
 * how many items it shows. The pages adapter groups items three to a page, narrowing every page
 * but the last. The search adapter switches between hot words, results and a single no-result row.
 */
package com.velrarex.wallet.adapter.dapp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrarex.wallet.R;
import com.velrarex.wallet.adapter.holder.DappSearchHotHolder;
import com.velrarex.wallet.bean.dapp.DappHomeBean;
import com.velrarex.wallet.bean.dapp.DappSearchBean;
import com.velrarex.wallet.customview.NoNetView;
import com.velrarex.wallet.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The DApp lists, each in a plain RecyclerView of a plain screen (their hosts are not in the app). */
@RunWith(RobolectricTestRunner.class)
public class DappListAdaptersTest {

  /**
   * Builds a JSON array of count objects named D1…Dn with slogans S1…Sn (count 2 gives
   * [{"name":"D1","slogan":"S1"},{"name":"D2","slogan":"S2"}]) and parses it as the given list
   * type.
   */
  private static <T> List<T> dapps(int count, TypeToken<List<T>> type) {
    StringBuilder json = new StringBuilder("[");
    for (int i = 1; i <= count; i++) {
      json.append(i > 1 ? "," : "").append("{\"name\":\"D").append(i).append("\",\"slogan\":\"S").append(i).append("\"}");
    }
    return new Gson().fromJson(json.append("]").toString(), type.getType());
  }

  private static List<DappHomeBean.SectionBean.DappBean.DappItemBean> home(int count) {
    return dapps(count, new TypeToken<List<DappHomeBean.SectionBean.DappBean.DappItemBean>>() {});
  }

  /**
   * Lays out through the activity's content view and an idle main looper rather than an explicit
   * measure; a null manager means a vertical LinearLayoutManager.
   */
  private static RecyclerView show(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layout) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(layout == null ? new LinearLayoutManager(activity) : layout);
    list.setAdapter(adapter);
    activity.setContentView(list);
    shadowOf(Looper.getMainLooper()).idle();
    return list;
  }

  @Test
  public void hotGridShowsTenOfTwelveFiveOfSevenAndAllOfThree() {
    // Created but not set up: it only serves as a context for the adapters and layout managers.
    Activity context = Robolectric.buildActivity(Activity.class).get();
    // In a 5-column grid, 12 items show 10 and 7 show 5, so the fifth cell is D5; 3 items, in a
    // plain list, all show.
    assertEquals(10, show(new DappHomeHotAdapter(home(12), context), new GridLayoutManager(context, 5)).getChildCount());
    RecyclerView seven = show(new DappHomeHotAdapter(home(7), context), new GridLayoutManager(context, 5));
    assertEquals(5, seven.getChildCount());
    assertEquals("D5", ((TextView) seven.getChildAt(4).findViewById(R.id.tv_name)).getText().toString());
    assertEquals(3, show(new DappHomeHotAdapter(home(3), context), null).getChildCount());
  }

  @Test
  public void recommendedPagesHoldThreeEachAllButTheLastNarrowed() {
    Activity context = Robolectric.buildActivity(Activity.class).get();
    // 20 items give only 5 pages, so not every item gets one; 7 items give 3 pages (3 + 3 + 1).
    assertEquals(5, new DappHomeScollAdapter(context, home(20)).getItemCount());
    RecyclerView pages = show(new DappHomeScollAdapter(context, home(7)), new LinearLayoutManager(context));
    assertEquals(3, pages.getAdapter().getItemCount());

    View first = pages.getChildAt(0);
    // A narrowed page is the screen width converted to dp, less 59 dp, converted back to px.
    assertEquals(UIUtils.dip2px(UIUtils.px2dip(UIUtils.getScreenWidth(context)) - 59), first.getWidth());
    // Slots count from 0, so slot 1 of the first page holds its second item, D2.
    assertEquals("D2", ((TextView) first.findViewById(R.id.tv_name_1)).getText().toString());
    View last = pages.getChildAt(2);
    assertEquals(pages.getWidth(), last.getWidth());
    // The last page holds only D7, in slot 0, spans the full list width and hides its second slot.
    assertEquals("D7", ((TextView) last.findViewById(R.id.tv_name_0)).getText().toString());
    assertEquals(View.GONE, last.findViewById(R.id.ll_1).getVisibility());
  }

  @Test
  public void searchShowsTheHotWordsThenResultsThenNoResult() {
    Activity context = Robolectric.buildActivity(Activity.class).get();
    // Both lists other than the hot words start empty, so the only row is the hot-word holder with
    // one tag per word.
    DappSearchAdapter adapter = new DappSearchAdapter(context, new ArrayList<>(), List.of("dice", "swap"), new ArrayList<>());
    RecyclerView list = show(adapter, null);
    assertTrue(list.findViewHolderForAdapterPosition(0) instanceof DappSearchHotHolder);
    assertEquals(2, ((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.ll_hot_tags)).getChildCount());

    adapter.setShowHotList(false);
    // With hot words off, two results replace them; the idle lets the RecyclerView apply the
    // change before its children are read.
    adapter.notifyData(true, dapps(2, new TypeToken<List<DappSearchBean.DataBean>>() {}));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, list.getChildCount());
    assertEquals("S2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_description)).getText().toString());

    // No result leaves a single NoNetView row whose second child shows no_result and whose third
    // is hidden.
    adapter.showNoResult();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, list.getChildCount());
    NoNetView empty = (NoNetView) list.getChildAt(0);
    assertEquals(context.getString(R.string.no_result), ((TextView) empty.getChildAt(1)).getText().toString());
    assertEquals(View.GONE, empty.getChildAt(2).getVisibility());
  }
}

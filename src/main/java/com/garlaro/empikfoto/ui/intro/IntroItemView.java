/*
 * One tutorial page. The constructor inflates the layout for its position and binds views and
 * click handlers to it. The third page also gets styled text. The skip and begin clicks log an
 * analytics event and open the main screen. IntroPagerAdapter creates a page in instantiateItem
 * and calls reset in destroyItem to undo the binding.
 */
package com.garlaro.empikfoto.ui.intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.garlaro.empikfoto.R;
import com.garlaro.empikfoto.ui.Navigator;
import com.garlaro.empikfoto.ui.base.BaseActivity;
import com.garlaro.empikfoto.ui.utils.SpanHelper;
import com.garlaro.empikfoto.ui.utils.SpanType;

public class IntroItemView {

  /**
   * Nullable because a page layout may lack these views, in which case they stay null.
   */
  @BindView(R.id.receive_order) @Nullable TextView mReceiveOrder;
  @BindView(R.id.skip) @Nullable TextView mSkip;

  private Context mContext;
  private int mPosition;
  private View mRootView;
  private Unbinder mUnbinder;
  private Navigator mNavigator;

  public IntroItemView(Context context, ViewGroup container, int position,
      Navigator navigator) {
    mPosition = position;
    mContext = context;
    mNavigator = navigator;

    int resId;

    // Positions 0, 1 and 2 select the first, second and third intro layouts. The adapter's count
    // of three limits positions to these.
    switch (position) {
      case 0:
        resId = R.layout.layout_intro_1;
        break;
      case 1:
        resId = R.layout.layout_intro_2;
        break;
      case 2:
        resId = R.layout.layout_intro_3;
        break;
      default:
        resId = 0;
        break;
    }

    LayoutInflater inflater = LayoutInflater.from(mContext);
    // Not attached here, because the adapter adds the root view to the container itself.
    mRootView = inflater.inflate(resId, container, false);
    // The Unbinder is kept so that reset can undo this binding when the adapter destroys the page.
    mUnbinder = ButterKnife.bind(this, mRootView);

    // On the third page the pieces are added in this order, with the two middle pieces styled
    // TXT_ORANGE_BOLD and non-breaking spaces around them.
    if (position == 2) {
      new SpanHelper(mContext, mReceiveOrder)
          .add(SpanType.TXT_NO_CHANGE, R.string.intro_receive_order)
          .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
          .add(SpanType.TXT_ORANGE_BOLD, R.string.intro_empik)
          .add(SpanType.TXT_ORANGE_BOLD, R.string.intro_zero_pln)
          .add(SpanType.TXT_NO_CHANGE, R.string.common_non_breaking_space)
          .add(SpanType.TXT_NO_CHANGE, R.string.intro_for_delivery)
          .setToTextView();
    }
  }

  @Optional
  @OnClick(R.id.skip)
  public void onSkipButtonClick() {
    ((BaseActivity) mContext).logAnalyticsEvent("tutorial_skip", null);
    mNavigator.openMainActivity(null, null);
  }

  @Optional
  @OnClick(R.id.begin)
  public void onBeginButtonClick() {
    ((BaseActivity) mContext).logAnalyticsEvent("tutorial_complete", null);
    // Opens the main screen exactly as skip does, with null arguments. The two clicks differ only
    // in the event logged.
    mNavigator.openMainActivity(null, null);
  }

  void reset() {
    // Clears the bound fields and listeners. A second reset throws, because the binding is already
    // cleared.
    mUnbinder.unbind();
  }

  View getRootView() {
    return mRootView;
  }

  int getPosition() {
    // Read by the adapter's getItemPosition.
    return mPosition;
  }
}

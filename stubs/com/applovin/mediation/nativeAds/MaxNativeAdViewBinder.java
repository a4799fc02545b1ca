// Stand-in for the AppLovin MAX SDK (an ad service, not reachable here) that the ad components call.
package com.applovin.mediation.nativeAds;

import android.view.View;

/**
 * Which views of an app's layout show which parts of a native ad. This stand-in renders no ad
 * content into them, so it keeps only the main view.
 */
public class MaxNativeAdViewBinder {
  final View mainView;

  private MaxNativeAdViewBinder(View mainView) {
    this.mainView = mainView;
  }

  public static class Builder {
    private final View mainView;

    public Builder(View mainView) {
      this.mainView = mainView;
    }

    public Builder setTitleTextViewId(int id) {
      return this;
    }

    public Builder setBodyTextViewId(int id) {
      return this;
    }

    public Builder setCallToActionButtonId(int id) {
      return this;
    }

    public Builder setIconImageViewId(int id) {
      return this;
    }

    public Builder setMediaContentViewGroupId(int id) {
      return this;
    }

    public Builder setOptionsContentViewGroupId(int id) {
      return this;
    }

    public MaxNativeAdViewBinder build() {
      return new MaxNativeAdViewBinder(mainView);
    }
  }
}

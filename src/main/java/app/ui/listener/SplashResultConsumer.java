/*
 * Shared RxJava Consumer whose accept casts the result to BaseResponse2 and reads
 * SplashActivity.splashState into a local, changing no state; a result of another type throws
 * ClassCastException.
 */
package app.ui.listener;

import io.reactivex.functions.Consumer;

import com.android.youzhuan.activity.SplashActivity;

import app.data.model.BaseResponse2;

public final class SplashResultConsumer implements Consumer {
  public static final SplashResultConsumer instance = new SplashResultConsumer();

  // The result is not used here.
  @Override
  public final void accept(Object result) {
    BaseResponse2 rsp = (BaseResponse2) result;
    int state = SplashActivity.splashState;
  }
}

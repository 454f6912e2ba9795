/*
 * Holds one shared no-argument function that builds a fresh GameListAdapter on each call;
 * GameBundleActivity passes it to AppContext.lazy to back its adapter$delegate.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import adapter.home.game.GameListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameBundleActivity$AdapterFactory extends Lambda<GameListAdapter> implements Function0<GameListAdapter> {
  public static final GameBundleActivity$AdapterFactory INSTANCE = new GameBundleActivity$AdapterFactory();

  public GameBundleActivity$AdapterFactory() {
    super(0);
  }

  @Override
  public GameListAdapter invoke() {
     return new GameListAdapter(null, false, 2);
  }
}

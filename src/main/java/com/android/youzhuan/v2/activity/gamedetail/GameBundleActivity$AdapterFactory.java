package com.android.youzhuan.v2.activity.gamedetail;

import adapter.home.game.GameListAdapter;

import OooOOo.OooOoo0.Oooo0O0.OooO00o;
import OooOOo.OooOoo0.Oooo0OO.OooOo00_2;

/**
 * Supplies the game adapter to adapter$delegate. invoke builds a new adapter on every call, so the
 * shared INSTANCE does not share adapters between screens.
 */
public final class GameBundleActivity$AdapterFactory extends OooOo00_2 implements OooO00o<GameListAdapter> {
  public static final GameBundleActivity$AdapterFactory INSTANCE = new GameBundleActivity$AdapterFactory();

  public GameBundleActivity$AdapterFactory() {
    super(0);
  }

  @Override
  public GameListAdapter invoke() {
     return new GameListAdapter(null, false, 2);
  }
}

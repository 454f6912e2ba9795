package com.android.youzhuan.v2.activity.wallet;

import app.wallet.adapter.WalletRecomAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

// Creates the wallet detail list adapter for the lazy holder in MyWalletActivity
public final class WalletAdapterFactory extends Lambda<WalletRecomAdapter> implements Function0<WalletRecomAdapter> {
   /**
    * One shared instance, but each invoke builds a new adapter with its own list, so adapters are
    * never shared between activities.
    */
   public static final WalletAdapterFactory INSTANCE = new WalletAdapterFactory();

   public WalletAdapterFactory() {
      super(0);
   }

   @Override
   public WalletRecomAdapter invoke() {
      return new WalletRecomAdapter(new ArrayList());
   }
}

/*
 * Hosts a GameListFragment under a title bar. createViewBinding inflates the layout and binds the
 * frame and title bar, throwing if either view is missing. initView sets the back listener and
 * title, and adds trailer and search buttons to the bar's right container. It then adds the
 * fragment to the frame with hideTitleBar set.
 */
package com.android.youzhuan.v2.activity.gamedetail;

import ui.base.dialog.DialogView;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.TitleBarBinding;
import app.gamedetail.listeners.TrailerClickListener;
import app.gamedetail.listeners.SearchClickListener;
import app.gamedetail.listeners.GameListBackClickListener;
import app.home.callbacks.GameListFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.android.youzhuan.base.base.BaseActivity;
import com.android.youzhuan.base.base.BasePresenter;
import com.zw.youpai.R;

public final class GameListActivity extends BaseActivity {
  public static final int defaultId;

  static {
    defaultId = 0;
  }

  @Override
  public ViewBinding createViewBinding() {
    View v = getLayoutInflater().inflate(R.layout.activity_game_list, null, false);
    // id tracks the view being looked up, so the exception names the first one missing.
    int id = R.id.frame;
    FrameLayout frame = (FrameLayout) v.findViewById(R.id.frame);
    if (frame != null) {
      id = R.id.layout_title_bar;
      View bar = (View) v.findViewById(R.id.layout_title_bar);
      if (bar != null) {
        // The title bar is an included layout, so its views are bound through TitleBarBinding.
        TitleBarBinding binding = TitleBarBinding.bind(bar);
        return new PlaceholderBinding((LinearLayout) v, frame, binding);
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
  }

  @Override
  public void initView() {
    ((PlaceholderBinding) getBinding()).titleBar.layoutBack.setOnClickListener((
      View.OnClickListener) (new GameListBackClickListener(this))
    );
    ((PlaceholderBinding) getBinding()).titleBar.tvTitle.setText("列表");
    FrameLayout frameLayout = ((PlaceholderBinding) getBinding()).titleBar.tvRight;
    // Inflated without a parent, then added to the title bar's right container once both buttons
    // are found.
    View v = getLayoutInflater().inflate(R.layout.layout_game_list_title_bar_right, null, false);
    int id = R.id.iv_game_trailer;
    ImageView trailerView = (ImageView) v.findViewById(R.id.iv_game_trailer);
    if (trailerView != null) {
      id = R.id.iv_search;
      ImageView searchView = (ImageView) v.findViewById(R.id.iv_search);
      if (searchView != null) {
        LinearLayout textView = (LinearLayout) v;
        trailerView.setOnClickListener((View.OnClickListener) (new TrailerClickListener(this)));
        searchView.setOnClickListener((View.OnClickListener) (new SearchClickListener(this)));
        frameLayout.addView((View) textView);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        GameListFragment gameListFragment = new GameListFragment();
        // Set before the transaction adds the fragment, so the flag is already in place when the
        // fragment is attached.
        gameListFragment.hideTitleBar = true;
        beginTransaction.add(R.id.frame, gameListFragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // risk of this add being lost on restore.
        beginTransaction.commitAllowingStateLoss();
        return;
      }
    }

    // Names the first missing button view in the right-side layout.
    throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));      
  }

  @Override
  public BasePresenter<DialogView> createPresenter() {
    // An anonymous BasePresenter with no overrides.
    return new BasePresenter<DialogView>(this) {};
  }

  @Override
  public String getPageName() {
    return "game_list_single";
  }
}

/*
 * Supplies the pages of a tabbed game list, one page per game type in the tag data. Each page is a
 * new GameListTabFragment whose arguments hold its own type as JSON, the whole tag data as JSON
 * and its position. Page titles come from the type names.
 */
package adapter.home.game;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.data.model2.GameListTagData;
import app.data.model2.GameTypeData;

import com.android.youzhuan.v2.fragment.home.GameListTabFragment;

import java.util.List;

public final class GameTabPagerAdapter extends FragmentStatePagerAdapter {
    public GameListTagData tabs;

    public GameTabPagerAdapter(FragmentManager fragmentManager, GameListTagData gameListTagData) {
        // Behaviour 1 of FragmentStatePagerAdapter resumes only the current page's fragment.
        super(fragmentManager, 1);
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(gameListTagData, "tabs");
        this.tabs = gameListTagData;
    }

    @Override
    public int getCount() {
        List<GameTypeData> game_type = this.tabs.getGame_type();
        // A null type list counts as zero pages.
        return game_type == null ? 0 : game_type.size();
    }

    @Override
    public Fragment getItem(int i) {
        List<GameTypeData> game_type = this.tabs.getGame_type();
        // An out-of-range position gives a null type, which Gson writes as the JSON literal null
        // rather than failing.
        GameTypeData gameTypeData = game_type == null ? null : CollectionsKt.getOrNull(game_type, i);
        GameListTagData gameListTagData = this.tabs;
        Intrinsics.checkNotNullParameter(gameListTagData, "sortAndFilterData");
        Fragment gameListTabFragment = new GameListTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAB", new Gson().toJson(gameTypeData));
        // Every page receives the complete tag data, not just its own tab, and each fragment
        // decodes its own copy.
        bundle.putString("sort_filter", new Gson().toJson(gameListTagData));
        bundle.putInt("position", i);
        gameListTabFragment.setArguments(bundle);
        return gameListTabFragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        GameTypeData gameTypeData;
        String name;
        List<GameTypeData> game_type = this.tabs.getGame_type();
        // A missing list, an out-of-range position or a null name all fall back to an empty title.
        if (!(game_type == null || (gameTypeData = CollectionsKt.getOrNull(game_type, i)) == null || (name = gameTypeData.getName()) == null)) {
            return name;
        }
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // The cast makes any page object other than a GameListTabFragment fail here with a
        // ClassCastException.
        super.setPrimaryItem(viewGroup, i, (GameListTabFragment) obj);
    }
}

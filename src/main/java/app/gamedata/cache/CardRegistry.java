/*
 * Maps card type ids from layout data to the parsers that build those cards. A static initializer
 * registers one new parser instance per id with CardLayoutLoader. The registration runs once, when
 * the class is first initialized. Code must therefore touch CardRegistry before CardLayoutLoader
 * parses cards, for example by reading cardIds, which is not a compile-time constant and so
 * triggers initialization. Of the twelve ids in cardIds, ten get a parser here. card_recent_play
 * and flow_ad do not.
 */
package app.gamedata.cache;

import app.gamedata.cache.card.CardLayoutLoader;
import app.gamedata.cache.card.parser.BannerCardParser;
import app.gamedata.cache.card.parser.GameCardParser;
import app.gamedata.cache.card.parser.GenericCardParser;
import app.gamedata.cache.card.parser.GridCardParser;
import app.gamedata.cache.card.parser.ModelCardParser;
import app.gamedata.cache.card.parser.RankCardParser;
import app.gamedata.cache.card.parser.RewardCardParser;
import app.gamedata.cache.card.parser.TabStubCardParser;
import app.gamedata.cache.card.parser.TabsCardParser;
import app.gamedata.cache.card.parser.VideoCardParser;

public class CardRegistry {
    /**
     * A public mutable array: any caller can overwrite its elements, and the change is seen by
     * everyone who reads it later.
     */
    public static final String[] cardIds = {
            "card_three_one",
            "tabs",
            "card_recent_play",
            "flow_ad",
            "banner",
            "sub_tab",
            "card_video",
            "card_half",
            "ranking",
            "card_reward",
            "card_search",
            "card_game_list",
    };

    static {
        // 注册解析器
        CardLayoutLoader.registerParser("banner", new BannerCardParser());
        // card_search is mapped to GenericCardParser rather than a dedicated parser. Each id gets
        // its own parser instance.
        CardLayoutLoader.registerParser("card_three_one", new GridCardParser());
        CardLayoutLoader.registerParser("tabs", new TabsCardParser());
        CardLayoutLoader.registerParser("sub_tab", new TabStubCardParser());
        CardLayoutLoader.registerParser("card_video", new VideoCardParser());
        CardLayoutLoader.registerParser("ranking", new RankCardParser());
        CardLayoutLoader.registerParser("card_reward", new RewardCardParser());
        CardLayoutLoader.registerParser("card_half", new ModelCardParser());
        CardLayoutLoader.registerParser("card_search", new GenericCardParser());
        CardLayoutLoader.registerParser("card_game_list", new GameCardParser());
    }
}

package gamesdk.core.main;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson type of the stored play history (a list of PlayGameBean). */
public class PlayGameListType extends TypeToken<List<PlayGameBean>> {
}

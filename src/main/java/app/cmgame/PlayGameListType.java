/*
 * Gson type token for List<PlayGameBean>, a generic type that a plain class literal cannot
 * express.
 */
package app.cmgame;

import com.cmcm.cmgame.bean.PlayGameBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class PlayGameListType extends TypeToken<List<PlayGameBean>> {
}

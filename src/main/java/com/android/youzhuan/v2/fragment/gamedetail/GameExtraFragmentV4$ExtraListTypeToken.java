/*
 * Gson type token that captures the generic type List<ExtraInfo>, so parsing yields a typed list.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import app.data.model2.ExtraInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GameExtraFragmentV4$ExtraListTypeToken extends TypeToken<List<ExtraInfo>> {}

/*
 * Gson type token that captures List<? extends ExtraInfo>, so parsed elements are typed as
 * ExtraInfo.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import app.data.model2.ExtraInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GameStepSubtypeFragment$StepListTypeToken extends TypeToken<List<? extends ExtraInfo>> {}

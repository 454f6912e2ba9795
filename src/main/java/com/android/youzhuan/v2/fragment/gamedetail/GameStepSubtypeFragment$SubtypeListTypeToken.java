/*
 * Gson type token that captures List<? extends ProjectStep>, so parsed elements are typed as
 * ProjectStep.
 */
package com.android.youzhuan.v2.fragment.gamedetail;

import app.data.model2.ProjectStep;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class GameStepSubtypeFragment$SubtypeListTypeToken extends TypeToken<List<? extends ProjectStep>> {}

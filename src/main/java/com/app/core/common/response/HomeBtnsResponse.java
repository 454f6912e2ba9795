package com.app.core.common.response;

import app.data.model.ApiResult;
import app.data.model.HomeBtnData;

import java.util.List;

/**
 * Reply of /v2/other/icon: the home buttons in data.
 */
public class HomeBtnsResponse extends ApiResult<List<HomeBtnData>> {
}

package com.app.core.common.response;

import app.data.model.ApiResult;
import app.data.model.NoticeListData;

/**
 * Reply of /v2/other/notice: the notices in data.list.
 */
public class NoticeListResponse extends ApiResult<NoticeListData> {
}

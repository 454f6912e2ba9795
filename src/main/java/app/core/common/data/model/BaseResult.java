package app.core.common.data.model;

import app.data.model.BaseResponse2;

/**
 * A reply that carries only the envelope (code and message), for requests whose answer is just
 * done or failed.
 */
public class BaseResult extends BaseResponse2 {
}

package app.data.model;

/**
 * The v2 envelope: code, msg and the payload in data (null when the reply has none).
 */
public class ApiResult<T> extends BaseResponse2 {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

package app.main.core.common.model;

import app.data.model.BaseResponse2;

/**
 * The reply of /v2/device_register: the envelope and the id the backend gave this device.
 */
public class DeviceRegisterResponse extends BaseResponse2 {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int device_id;

        public int getDevice_id() {
            return device_id;
        }
    }
}

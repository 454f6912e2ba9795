/*
 * Wraps a single PresetConfigData payload under data, on top of BaseResponse2. The final class and
 * final accessors prevent overriding.
 */
package app.data.model;

public final class CallbackResponse extends BaseResponse2 {
    private PresetConfigData data;

    public final PresetConfigData getData() {
        return this.data;
    }

    public final void setData(PresetConfigData presetConfigData) {
        this.data = presetConfigData;
    }
}

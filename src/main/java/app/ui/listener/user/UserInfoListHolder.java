/*
 * A Gson TypeToken capturing the List of CityPicker type for generic deserialization.
 */
package app.ui.listener.user;

import app.data.model2.CityPicker;

import java.util.List;

public final class UserInfoListHolder extends com.google.gson.reflect.TypeToken<List<? extends CityPicker>> {
}

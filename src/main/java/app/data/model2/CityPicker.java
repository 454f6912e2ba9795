/*
 * Holds one picker entry made of a name and an optional list of nested City entries, each of which
 * also has only a name. The outer entry gives its label to the wheel-picker library through
 * getPickerViewText, and the nested cities are reached through getCity.
 */
package app.data.model2;

import java.util.List;

public final class CityPicker implements com.contrarywind.interfaces.IPickerViewData {
        /**
         * Null until setCity is called, so callers must handle a null list.
         */
        private List<City> city;

        private java.lang.String name;

    @org.jetbrains.annotations.Nullable
        public final List<City> getCity() {
            return this.city;
        }

        public final void setCity(@org.jetbrains.annotations.Nullable
        List<City> city) {
            this.city = city;
        }

    @org.jetbrains.annotations.Nullable
        public final java.lang.String getName() {
            return this.name;
        }

        public final void setName(@org.jetbrains.annotations.Nullable
        java.lang.String name) {
            this.name = name;
        }

    @Override
    @org.jetbrains.annotations.NotNull
        public java.lang.String getPickerViewText() {
            java.lang.String name = this.name;
            // An unset name falls back to the empty string so the NotNull return is kept.
            return name == null ? "" : name;
        }

        public CityPicker() {
            super();
        }

    public static final class City {
                private java.lang.String name;

                @org.jetbrains.annotations.Nullable
                public final java.lang.String getName() {
                    return this.name;
                }

                public final void setName(@org.jetbrains.annotations.Nullable
                java.lang.String name) {
                    this.name = name;
                }

                public City() {
                    super();
                }
    }
}

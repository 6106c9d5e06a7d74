package pl.mivelio.library.epubreader.internal.settings.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.api.settings.models.units.Unit;

/**
 * Pairs a unit with a value. Both are stored in JSON under the keys "unit" and "value".
 */
public class UnitValue<UNIT extends Unit, VALUE> {

    @SerializedName("unit")
    private UNIT mUnit;
    @SerializedName("value")
    private VALUE mValue;

    public UnitValue(UNIT unit, VALUE value) {
        this.mUnit = unit;
        this.mValue = value;
    }

    /**
     * Checks equality of two Unit values.
     * Unit value = unitValue => [unit;value].
     *
     * @param o
     * @return true if unit and value of current UnitValue object and given UnitValue object are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof UnitValue) {
            UnitValue typedOtherObject = (UnitValue) o;

            // The unit must match: 16 dp is not equal to 16 sp. Boxed types must match too, so
            // Float 1.0 is not equal to Integer 1. A null unit or value on the other object throws
            // a NullPointerException.
            if (typedOtherObject.getUnit().equals(mUnit)
                    && typedOtherObject.getValue().equals(mValue)) {
                return true;
            }
        }

        return false;
    }

    public UNIT getUnit() {
        return mUnit;
    }

    public void setUnit(UNIT unit) {
        this.mUnit = unit;
    }

    public VALUE getValue() {
        return mValue;
    }

    public void setValue(VALUE value) {
        this.mValue = value;
    }

    /**
     * Helper class for DeviceUnit objects serialization.
     * Saves a UnitValue<DeviceUnit, Float> object as a single float scaled by the DP or SP factor.
     */
    public static class DeviceUnitSerializer implements JsonSerializer<UnitValue<DeviceUnit, Float>> {

        /**
         * Factor for DeviceUnit.DP.
         */
        private float mDpFactor;

        /**
         * Factor for DeviceUnit.SP.
         */
        private float mSpFactor;

        /**
         * With a DP factor of 2.0, 12 dp is written as 24.0. The unit is dropped and the output is
         * a bare number, so it cannot be read back as a UnitValue.
         */
        public DeviceUnitSerializer(float dpFactor, float spFactor) {
            this.mDpFactor = dpFactor;
            this.mSpFactor = spFactor;
        }

        public float getDpFactor() {
            return mDpFactor;
        }

        /**
         * Changing a factor affects only serializations that run afterwards.
         */
        public void setDpFactor(float dpFactor) {
            this.mDpFactor = dpFactor;
        }

        public float getSpFactor() {
            return mSpFactor;
        }

        public void setSpFactor(float spFactor) {
            this.mSpFactor = spFactor;
        }

        /**
         * Returns the value multiplied by the DP or SP factor as JsonElement.
         * If unit is not equal to DP or SP the method returns just value (without multiplication by any factor).
         */
        @Override
        public JsonElement serialize(UnitValue<DeviceUnit, Float> unitValue, Type type, JsonSerializationContext context) {
            float value;
            // A null unit or null value throws a NullPointerException here, from the switch or
            // from unboxing.
            switch (unitValue.getUnit()) {
                case DP:
                    value = mDpFactor * unitValue.getValue();
                    break;
                case SP:
                    value = mSpFactor * unitValue.getValue();
                    break;
                default:
                    // Units other than DP and SP are written unscaled.
                    value = unitValue.getValue();
                    break;
            }
            return context.serialize(value, Float.class);
        }


    }
}

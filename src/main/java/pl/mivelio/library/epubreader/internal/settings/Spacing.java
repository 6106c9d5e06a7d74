/*
 * Holds the four side insets, each a UnitValue of DeviceUnit and Float, which Gson writes under
 * the keys left, top, right and bottom. The shorthand constructors all lead to the four-value
 * constructor and express sizes in DP. equals compares the sides pair by pair, by unit and value.
 */
package pl.mivelio.library.epubreader.internal.settings;

import com.google.gson.annotations.SerializedName;

import pl.mivelio.library.epubreader.api.settings.models.units.DeviceUnit;
import pl.mivelio.library.epubreader.internal.settings.models.UnitValue;

public class Spacing {

    @SerializedName("left")
    private UnitValue<DeviceUnit, Float> mLeft;
    @SerializedName("top")
    private UnitValue<DeviceUnit, Float> mTop;
    @SerializedName("right")
    private UnitValue<DeviceUnit, Float> mRight;
    @SerializedName("bottom")
    private UnitValue<DeviceUnit, Float> mBottom;

    public Spacing() {
        // Chains through Spacing(float) and Spacing(float, float), giving four sides of 0 DP.
        this(0f);
    }

    public Spacing(float horizontal, float vertical) {
        // Left and right take the horizontal value, and top and bottom take the vertical one. For
        // Spacing(8, 4) that is 8 DP left and right and 4 DP top and bottom. Each side gets its
        // own UnitValue, so changing one side's value leaves the others alone.
        this(new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, horizontal), new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, vertical), new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, horizontal), new UnitValue<DeviceUnit, Float>(DeviceUnit.DP, vertical));
    }

    public Spacing(float allSides) {
        // Spacing(5) gives 5 DP on every side.
        this(allSides, allSides);
    }

    public Spacing(UnitValue<DeviceUnit, Float> left, UnitValue<DeviceUnit, Float> top, UnitValue<DeviceUnit, Float> right, UnitValue<DeviceUnit, Float> bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    /**
     * Checks equality of two Spacing objects.
     *
     * @param otherObject
     * @return true if left, top, right, bottom values of current Spacing object and given Spacing object are equal.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) {
            return true;
        }

        // instanceof is false for null, so equals(null) returns false.
        if (otherObject instanceof Spacing) {
            Spacing otherSpacing = (Spacing) otherObject;
            // UnitValue.equals matches both unit and Float value, so 4 DP and 4 SP are unequal.
            // Because Float.equals is used, 0.0f and -0.0f are also unequal.
            if (otherSpacing.getLeft().equals(this.getLeft())
                    && otherSpacing.getTop().equals(this.getTop())
                    && otherSpacing.getRight().equals(this.getRight())
                    && otherSpacing.getBottom().equals(this.getBottom())) {
                return true;
            }
        }

        return false;
    }

    public UnitValue<DeviceUnit, Float> getLeft() {
        return mLeft;
    }

    public void setLeft(UnitValue<DeviceUnit, Float> left) {
        this.mLeft = left;
    }

    public UnitValue<DeviceUnit, Float> getTop() {
        return mTop;
    }

    public void setTop(UnitValue<DeviceUnit, Float> top) {
        this.mTop = top;
    }

    public UnitValue<DeviceUnit, Float> getRight() {
        return mRight;
    }

    public void setRight(UnitValue<DeviceUnit, Float> right) {
        this.mRight = right;
    }

    public UnitValue<DeviceUnit, Float> getBottom() {
        return mBottom;
    }

    public void setBottom(UnitValue<DeviceUnit, Float> bottom) {
        this.mBottom = bottom;
    }
}

/*
 * Holds one clock row: an id, a type, optional start and stop times, and a screen position, plus a
 * mutable group that the DAO stores in and reads from the extra column. Equality and hashing cover
 * the six constructor fields but not group, so two instances that differ only in group are equal
 * and hash alike.
 */
package app.clock.data;

import kotlin.jvm.internal.Intrinsics;

public final class ClockData {
    public String group;  // Stored in the "extra" column
    public final String clockId; // Unique ID for each clock
    public final int clockType;  // Type of the clock
    public final Long startTime; // Start time of the clock
    public final Long stopTime;  // Stop time of the clock
    public final int positionX;  // X position
    public final int positionY;  // Y position

    @Override
    public String toString() {
        return "ClockData(id=" + this.clockId + ", clockType=" + this.clockType + ", startTime=" + this.startTime + ", stopTime=" + this.stopTime + ", positionX=" + this.positionX + ", positionY=" + this.positionY + ')';
    }

    /**
     * The id must be non-null, and checkNotNullParameter throws before any field is set; the Long
     * times may be null to mean no value.
     */
    public ClockData(String clockId, int clockType, Long startTime, Long stopTime, int positionX, int positionY) {
        Intrinsics.checkNotNullParameter(clockId, "id");
        this.clockId = clockId;
        this.clockType = clockType;
        this.startTime = startTime;
        this.stopTime = stopTime;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    public final int getClockType() {
        return this.clockType;
    }

    public void setGroup(String value) {
        this.group = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ClockData)) {
            return false;
        }
        ClockData other = (ClockData) object;
        // Intrinsics.areEqual treats two nulls as equal, which matters for the boxed times; the
        // int fields are compared directly.
        if (!Intrinsics.areEqual(this.clockId, other.clockId)) {
            return false;
        }
        if (this.clockType != other.clockType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startTime, other.startTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stopTime, other.stopTime)) {
            return false;
        }
        if (this.positionX != other.positionX) {
            return false;
        }
        return this.positionY == other.positionY;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31 in wrapping int arithmetic, and
        // a null time adds 0. For id "a" (hash 97), type 1, no times and position 0,0 this gives
        // 3008, then 93248, 2890688, 89611328 and 2777951168, which wraps to -1517016128.
        int result = this.clockId.hashCode();
        int result2 = (result * 31) + Integer.hashCode(this.clockType);
        int result3 = result2 * 31;
        Long l = this.startTime;
        int result4 = (result3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.stopTime;
        return ((((result4 + (l2 != null ? l2.hashCode() : 0)) * 31) + Integer.hashCode(this.positionX)) * 31) + Integer.hashCode(this.positionY);
    }
}

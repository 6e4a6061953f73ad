/*
 * Holds one angle in radians and a direction flag where 0 means down; an angle of exactly zero
 * gives an empty direction label.
 */
package app.measure.angle;

public class AngleReading {
    public float angleRadians = 0;
    public int direction = 0;

    public float getAngle() {
        return (float) Math.toDegrees(angleRadians);
    }

    public boolean isDown() {
        return 0 == direction;
    }

    public String describeDirection() {
        return 0f == angleRadians ? "" : (0 == direction ? "Down" : "Up");
    }
}

/*
 * Holds one mutable pair of float coordinates; toString prints them as "x: …,y: …".
 */
package fendefen.indonesian.dslrblur.models;

public class Indo_Point {

    public float indo_x;
    public float indo_y;

    public Indo_Point(float x, float y) {
        this.indo_x = x;
        this.indo_y = y;
    }

    @Override
    public String toString() {
        return "x: " + indo_x + "," + "y: " + indo_y;
    }
}

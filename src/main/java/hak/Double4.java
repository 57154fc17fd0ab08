package hak;

/**
 * A sphere as four doubles: its centre x, y, z and its radius r.
 */
public class Double4 {

    public double x, y, z, r;

    public Double4(double x, double y, double z, double r) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.r = r;
    }
}

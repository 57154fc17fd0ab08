/*
 * Bundles three public long fields, r, g and b, each starting at zero.
 */
package hak;

class ColorSum {

    public long r =0L;
    public long g =0L;
    public long b =0L;

    public ColorSum() {
    }

}

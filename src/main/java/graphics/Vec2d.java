/*
 * Mutable two-component double vector; add, sub, mult and normalize change this vector in place,
 * while linearComb returns a new one.
 */
package graphics;

class Vec2d{
	public double v[] = new double[2];
	public Vec2d(double i, double j){
		v[0] = i;
		v[1] = j;
	}

	public Vec2d(Vec2d v2){
		v[0] = v2.v[0];
		v[1] = v2.v[1];
	}

	public final double dot(Vec2d v2){
		return v[0] * v2.v[0] + v[1] * v2.v[1];
	}

	public final double dot(double i, double j){
		return v[0] * i+ v[1] * j;
	}

	public static final double dot(Vec2d v1, Vec2d v2){
		return v1.v[0] * v2.v[0] + v1.v[1] * v2.v[1];
	}

	/**
	 * Scales this vector by f and adds v1. For example, f=2, this=[1,2] and v1=[3,4] give [5,8].
	 */
	public Vec2d linearComb(double f, Vec2d v1){
		return new Vec2d(f * v[0] + v1.v[0], f * v[1] + v1.v[1]);
	}

	public final double length(){
		return Math.sqrt(v[0] * v[0] + v[1] * v[1]);
	}

	public final void normalize(){
		double f = v[0] * v[0] + v[1] * v[1];
		// A zero or unit vector is multiplied by its own squared length, 0 or 1, so it is left
		// unchanged.
		if((f != 0) && (f != 1))
			f = 1 / Math.sqrt(f);
		v[0] *= f;
		v[1] *= f;
	}

	public String toString(){
		return new StringBuffer("[").append(v[0]).append(", ").append(v[1]).append("]").toString();
	}

	public void mult(double f){
		v[0] = v[0] * f;
		v[1] = v[1] * f;
	}

	public void add(Vec2d v1){
		v[0] = v[0] + v1.v[0];
		v[1] = v[1] + v1.v[1];
	}

	public void sub(Vec2d v1){
		v[0] = v[0] - v1.v[0];
		v[1] = v[1] - v1.v[1];
	}
}

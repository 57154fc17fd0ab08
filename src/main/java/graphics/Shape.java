/*
 * Base type for objects that paint themselves on a Graphics.
 */
package graphics;

import java.awt.Graphics;

abstract class Shape{
	public abstract void paint(Graphics g);
}

/*
 * Shape that draws a fixed string with its baseline starting at a stored point.
 */
package graphics;

import java.awt.Graphics;

class String2d extends Shape{
	int x1 = 0, y1 =0;
	String str;
	String2d(int i, int j, String s){
		 x1=i;
		y1 = j;
		str = s;
	}

		public void paint (Graphics g) {
		g.drawString(str, x1, y1);
	}
}

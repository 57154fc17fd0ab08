package hak;

import gui.ClosableFrame;
import gui.Lifting;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

/**
 * Shows the image rebuilt from the part of the Haar lifting bands that HaarLiftingFrame sends.
 */
public class RecieveFrame extends ClosableFrame {

	int width;
	int height;
	short[][] reds;
	short[][] greens;
	short[][] blues;
	Image img = null;

	public RecieveFrame(String str, int w, int h) {
		super(str);
		width = w;
		height = h;
		initArrays();
		setVisible(true);
		Insets in = getInsets();
		setSize(width + in.left + in.right, height + in.top + in.bottom);
	}

	public void initArrays() {
		reds = new short[width][height];
		greens = new short[width][height];
		blues = new short[width][height];
	}

	/**
	 * Copies second-index coefficients 0..step-1 of every first index, leaves the rest zero, and
	 * inverts the lifting to get the image.
	 */
	public void sendData(short[][] r, short[][] g, short[][] b, int step) {
		for(int i=0; i < width; i++) {
			for(int j=0; j < step && j < height; j++) {
				reds[i][j] = r[i][j];
				greens[i][j] = g[i][j];
				blues[i][j] = b[i][j];
			}
		}
		Lifting.inverseHaar(reds);
		Lifting.inverseHaar(greens);
		Lifting.inverseHaar(blues);
		img = HaarLiftingFrame.short2Image(reds, greens, blues, width, height);
		repaint();
	}

	public void paint(Graphics g) {
		if(img != null) {
			Insets in = getInsets();
			g.drawImage(img, in.left, in.top, this);
		}
	}
}

package solterel;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;

/**
 * Mandelbrot fractal canvas.
 */
public class MandelbrotCanvas extends Canvas
{

	Image image;

	final float xmin = -2.0f, xmax = 1.2f, ymin = -1.2f, ymax = 1.2f;

	/**
	 * Paints the Mandelbrot canvas.
	 * 
	 * @param g the graphics context to paint into
	 */
	public void paint(Graphics g)
	{
		// Pixels are computed once on first paint, and the image is reused afterwards.
		if (image == null)
		{
			// Scan width 300 equals the image width, so row r starts at offset 300 * r.
			image = getToolkit().createImage(
				new MemoryImageSource(
					300,
					200,
					generateColorModel(),
					generatePixels(300, 200),
					0,
					300));
		}
		g.drawImage(image, 0, 0, this);
	}

	/**
	 * Generates a color model for the image.
	 * 
	 * @return the color model
	 */
	IndexColorModel generateColorModel()
	{
		/* 4 bits per pixel -- 16 combinations */
		byte r[] = new byte[16];
		byte g[] = new byte[16];
		byte b[] = new byte[16];

		/* black */
		r[0] = 0;
		g[0] = 0;
		b[0] = 0;

		/* shades of blue */
		r[1] = 0;
		g[1] = 0;
		b[1] = (byte) 0xC0;
		r[2] = 0;
		g[2] = 0;
		b[2] = (byte) 0xFF;

		/* shades of green */
		r[3] = 0;
		g[3] = (byte) 0xC0;
		b[3] = 0;
		r[4] = 0;
		g[4] = (byte) 0xFF;
		b[4] = 0;

		/* shades of cyan */
		r[5] = 0;
		g[5] = (byte) 0xC0;
		b[5] = (byte) 0xC0;
		r[6] = 0;
		g[6] = (byte) 0xFF;
		b[6] = (byte) 0xFF;

		/* shades of red */
		r[7] = (byte) 0xC0;
		g[7] = 0;
		b[7] = 0;
		r[8] = (byte) 0xFF;
		g[8] = 0;
		b[8] = 0;

		/* shades of magenta */
		r[9] = (byte) 0xC0;
		g[9] = 0;
		b[9] = (byte) 0xC0;
		r[10] = (byte) 0xFF;
		g[10] = 0;
		b[10] = (byte) 0xFF;

		/* shades of yellow */
		r[11] = (byte) 0xC0;
		g[11] = (byte) 0xC0;
		b[11] = 0;
		r[12] = (byte) 0xFF;
		g[12] = (byte) 0xFF;
		b[12] = (byte) 0;

		/* shades of gray */
		r[13] = 0x50;
		g[13] = 0x50;
		b[13] = 0x50;
		r[14] = (byte) 0xC0;
		g[14] = (byte) 0xC0;
		b[14] = (byte) 0xC0;
		r[15] = (byte) 0xFF;
		g[15] = (byte) 0xFF;
		b[15] = (byte) 0xFF;

		// Four bits per pixel, so pixel values 0 to 15 index this table.
		return (new IndexColorModel(4, 16, r, g, b));
	}

	/**
	 * Generates the raw pixel data for the image as an array of bytes.
	 * 
	 * @param w the width of the image
	 * @param h the height of the image
	 * @return the array of bytes
	 */
	byte[] generatePixels(int w, int h)
	{
		int ofs = 0;
		byte pixels[] = new byte[w * h];
		float a1, b1, a, b, a2, b2;
		float x[] = new float[w];
		float j = ymin;
		// With w = 300 and h = 200, dx = 3.2 / 300 ≈ 0.0107 and dy = 2.4 / 200 = 0.012.
		float dx = (xmax - xmin) / w;
		float dy = (ymax - ymin) / h;

		/* x co-ordinates for each pixel well compute */
		x[0] = xmin;
		for (int i = 1; i < w; ++i)
			x[i] = x[i - 1] + dx;

		for (int count = 0; count < h; ++count)
		{
			for (int i = 0; i < w; ++i)
			{
				a1 = b1 = a = b = 0.0f;

				int k = 1;
				// The escape test uses the squares of the previous value. A point that never
				// escapes stops at k = 512, and 512 % 16 = 0 gives black.
				do
				{
					a2 = a * a;
					b2 = b * b;
					b = 2 * a * b + j;
					a = a2 - b2 + x[i];
				}
				while (++k < 512 && (a2 + b2) < 4.0f);

				pixels[ofs++] = (byte) (k % 16);
			}
			j += dy;
		}

		return (pixels);
	}

}

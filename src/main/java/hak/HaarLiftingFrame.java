/*
 * Loads an image chosen from the File menu, splits it into red, green and blue short arrays
 * indexed [x][y], and passes each channel to Lifting.forwardHaar. Those arrays, together with
 * width and height, are the shared state that Save and Send read, so both buttons stay disabled
 * until openImage has run. Save writes successive y-bands of the three arrays as serialized
 * objects into a zip file. Send passes the full arrays to a RecieveFrame with a step that doubles
 * on each press.
 */
package hak;

import gui.ClosableFrame;
import gui.Lifting;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class HaarLiftingFrame extends ClosableFrame implements ActionListener {

	MenuBar mb = new MenuBar();
	Menu fMenu = new Menu("File");
	MenuItem open_MI;
	MenuItem quit_MI;
	Image img = null;
	Image[] xfimg;
	String fname = null;
	String dir = null;
	RecieveFrame rf;
	short[][] reds;
	short[][] greens;
	short[][] blues;
	
	Button svButton;
	Button sdButton;

	int width;
	int height;
	/**
	 * Step handed to the receive frame on the next send; openImage restarts it at 2.
	 */
	int sendStep = 1;
	
	public static void main(String[] args) {
		HaarLiftingFrame hlf = new HaarLiftingFrame("Haar Lifting Frame");
		hlf.setVisible(true);
	}
	
	public HaarLiftingFrame(String str) {
		super(str);
		init();
	}
	
	public void init() {
		setLayout(null);
		setBackground(new Color(203, 203, 203));
		setSize(380, 320);
		
		open_MI = new MenuItem("Open Image File..");
		fMenu.add(open_MI);
		open_MI.addActionListener(this);
		
		quit_MI = new MenuItem("Quit");
		fMenu.add(quit_MI);
		quit_MI.addActionListener(this);
		
		mb.add(fMenu);
		setMenuBar(mb);
		
		
		svButton = new Button("Save");
		svButton.setSize(50,20);
		svButton.setLocation(300, 100);
		add(svButton);
		svButton.setEnabled(false);
		svButton.addActionListener(this);
		
		
		sdButton = new Button("Send");
		sdButton.setSize(50,20);
		sdButton.setLocation(300, 140);
		add(sdButton);
		sdButton.setEnabled(false);
		sdButton.addActionListener(this);
	}
	
	public void openFile() {
		FileDialog fd = new FileDialog(this, "Select image file", FileDialog.LOAD);
		fd.setVisible(true);
		fname = fd.getFile();
		if(fname == null) {
			dir = null;
			return;
		}
		dir = fd.getDirectory();
		openImage(dir + fname);
	}
	
	public void openImage(String name) {
		// getImage returns at once and loads lazily. waitForImage blocks until loading ends, so
		// getWidth and getHeight in image2Short see real sizes.
		img = Toolkit.getDefaultToolkit().getImage(name);
		repaint();
		waitForImage(this, img);
		image2Short(img);
		// A receive frame from an earlier image is disposed before one sized for the new image is
		// made.
		if(rf != null) {
			rf.dispose();
		}
		rf = new RecieveFrame("Recieve Frame", width, height);
		sendStep = 2;
		
		Lifting.forwardHaar(reds);
		Lifting.forwardHaar(greens);
		Lifting.forwardHaar(blues);
		
		svButton.setEnabled(true);
		sdButton.setEnabled(true);
	}
	
	public static void waitForImage(Component c, Image img) {
		MediaTracker mt = new MediaTracker(c);
		try {
			mt.addImage(img, 0);
			mt.waitForID(0);
			if(!mt.checkID(0)) {
				System.out.println("Load failure!");
			}
		} catch(InterruptedException ie) {
		}
	}
	
	public void image2Short(Image img) {
		width = img.getWidth(this);
		height = img.getHeight(this);
		reds = new short[width][height];
		greens = new short[width][height];
		blues = new short[width][height];
		
		int[] pixels = new int[width * height];
		ColorModel cm = ColorModel.getRGBdefault();
		
		// The grabber fills pixels row by row with scan width equal to width, so pixel (x, y) sits
		// at x + y*width; for example, (2, 1) is at 2 + width.
		PixelGrabber pg = new PixelGrabber(img, 0, 0, width, height, pixels, 0, width);
		try {
			pg.grabPixels();
		} catch(InterruptedException ie) {
		}
		
		int index = 0;
		for(int i=0; i < width; i++) {
			for(int j=0; j < height; j++) {
				index = i + j * width;
				// Default RGB model components are each 0 to 255, which fit in a short without
				// loss.
				blues[i][j] = (short)cm.getBlue(pixels[index]);
				greens[i][j] = (short)cm.getGreen(pixels[index]);
				reds[i][j] = (short)cm.getRed(pixels[index]);
			}
		}
	}
	
	public Image short2Image(int w1, int h1) {
		return short2Image(reds, greens, blues, w1, h1);
	}

	static Image short2Image(short[][] reds, short[][] greens, short[][] blues, int w1, int h1) {
		Toolkit tk = Toolkit.getDefaultToolkit();
		ColorModel cm = ColorModel.getRGBdefault();
		int[] pixels = new int[w1 * h1];
		for(int i=0; i< w1; i++) {
			for(int j=0; j < h1; j++) {
				// Packs one opaque ARGB int per pixel. Each channel value must lie in 0 to 255, or
				// its bits spill into the neighbouring channel or alpha.
				pixels[i + j*w1] = 0xff000000 | reds[i][j] << 16 | greens[i][j] << 8 | blues[i][j];
			}
		}
		return tk.createImage(new MemoryImageSource(w1, h1, cm, pixels, 0, w1));
	}
	
	public void paint(Graphics g) {
		Rectangle r = getBounds();
		if(img == null) {
			// The image area is a fixed 256x256 square whose top is 276 pixels above the frame's
			// bottom edge. A loaded image is scaled to fit it, and it is the original image that
			// is drawn, not the transformed arrays.
			g.drawRect(20, r.height - 276, 256, 256);
		} else {
			g.drawImage(img, 20, r.height - 276, 256, 256, this);
		}
	}
	
	public void send() {
		rf.initArrays();
		rf.sendData(reds, greens, blues, sendStep);
		// The step doubles after each send. With height 256, sends use steps 2, 4 and so on up to
		// 256, and the next doubling to 512 disables the button.
		sendStep *= 2;
		if(sendStep > height) {
			sdButton.setEnabled(false);
			// transferFocus moves keyboard focus off the now disabled button.
			sdButton.transferFocus();
		}
	}
	public void saveFile() {
		FileDialog fd = new FileDialog(this, "Save as lzc file", FileDialog.SAVE);
		fd.setFile("images.lzc");
		fd.setVisible(true);
		String fstr = fd.getFile();
		if(fstr == null) {
			return;
		}
		String dstr = fd.getDirectory();
		saveFile(dstr + fstr);
	}
	
	public void saveFile(String name) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(name);
			ZipOutputStream zos = new ZipOutputStream(fos);
			int in = 0;
			int ii = 0;
			// Bands cover the y ranges [0,1), [1,2), [2,4), [4,8) and so on, one zip entry each.
			// Height 8 gives four entries, Datafile000.dat to Datafile003.dat.
			for(int i=1; i<= height; i*= 2) {
				zos.putNextEntry(new ZipEntry(makeName(ii++)));
				// Each entry gets its own ObjectOutputStream over the shared zip stream, so each
				// entry begins with its own stream header.
				ObjectOutputStream oos = new ObjectOutputStream(zos);
				saveObject(oos, in, i);
				in = i;
			}
			// finish writes the zip's closing directory before the stream is closed.
			zos.finish();
			zos.close();
			System.out.println("Save done...");
		} catch(IOException ie) {
			System.out.println(ie);
		} finally {
			try { if(fos != null) fos.close(); } catch(IOException ie) {}
		}
	}
	
	/**
	 * Pads pnum to three digits: 5 gives Datafile005.dat, 42 gives Datafile042.dat and 123 gives
	 * Datafile123.dat.
	 */
	public String makeName(int pnum) {
		String pstr = "Datafile";
		String fstr = null;
		if(pnum < 10) {
			fstr = "00" + pnum + ".dat";
		} else if(pnum < 100) {
			fstr = "0" + pnum + ".dat";
		} else {
			fstr = pnum + ".dat";
		}		
		return pstr + fstr;
	}
	
	public void saveObject(ObjectOutputStream oos, int in, int out) {
		// Copies y values in through out-1 of every x into arrays of width w, rebased so k starts
		// at 0. The three arrays are written red, green, blue, and a reader must read them in that
		// order.
		int w = out - in;
		
		short[][] d0 = new short[width][w];
		short[][] d1 = new short[width][w];
		short[][] d2 = new short[width][w];
		for(int i=0; i < width; i++) {
			for(int j=in, k=0; j < out; j++, k++) {
				d0[i][k] = reds[i][j];
				d1[i][k] = greens[i][j];
				d2[i][k] = blues[i][j];
			}
		}
		
		try {
			oos.writeObject(d0);
			oos.writeObject(d1);
			oos.writeObject(d2);
		} catch(IOException ie) {
			System.out.println(ie);
		}
	}
	
	public void actionPerformed(ActionEvent ae) {
		if(ae.getSource() == open_MI) {
			openFile();
			return;
		} 
		
		if(ae.getSource() == quit_MI) {
			dispose();
			return;
		}
		
		if(ae.getSource() == svButton) {
			saveFile();
			return;
		}
		
		if(ae.getSource() == sdButton) {
			send();
			return;
		}
	}
}
